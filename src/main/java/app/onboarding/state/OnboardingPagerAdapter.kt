/*
 * Supplies ViewPager pages from a list of OnboardingModel entries, with one inflated, data-bound
 * view per entry. Each page's root view is also its key. instantiateItem adds that view to the
 * container and returns it, isViewFromObject matches a view against it by equality, and
 * destroyItem removes it again.
 */
package app.onboarding.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.auth.databinding.AbstractImageTextBinding
import com.myboost.merchantapp.R

class OnboardingPagerAdapter(
    var context: Context?,
    var onBoardingList: ArrayList<OnboardingModel>
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // The count is read from the list on every call, so every index below it must exist when
        // instantiateItem asks for that position.
        return onBoardingList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun startUpdate(container: ViewGroup) {

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added explicitly below and then returned as
        // the page key.
        val binding: AbstractImageTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_onboarding,
            container,
            false
        )
        binding.root.tag = position
        binding.data = onBoardingList[position]
        container.addView(binding.root)
        return binding.root
    }
}
