/*
 * Supplies ViewPager pages for the wallet tutorials. Each page inflates view_tutorial, binds one
 * TutorialWalletModel, attaches itself to the container and returns its root view as the page key.
 * The count comes from tutorialList on each call, so list edits need notifyDataSetChanged before
 * the pager sees them.
 */
package app.tutorial.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.qr.databinding.ItemBaseBinding
import com.zenmelin.walletmodule.R
import java.util.ArrayList

/**
 * Pager adapter for tutorials
 */
class TutorialWalletAdapter(
    var context: Context?,
    var tutorialList: ArrayList<TutorialWalletModel>
) : androidx.viewpager.widget.PagerAdapter() {

    override fun getCount(): Int {
        return tutorialList.size
    }

    /**
     * A view matches a page only when it is the very root view that instantiateItem returned.
     */
    override fun isViewFromObject(view: View, ob: Any): Boolean {
        return view == ob
    }

    override fun startUpdate(container: ViewGroup) = Unit

    /**
     * ob must be the View returned by instantiateItem, or the cast throws.
     */
    override fun destroyItem(container: ViewGroup, position: Int, ob: Any) {
        container.removeView(ob as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // attachToRoot is false, because the root is added explicitly with addView below.
        val itemBaseBinding =
            androidx.databinding.DataBindingUtil.inflate<ItemBaseBinding>(LayoutInflater.from(context), R.layout.view_tutorial, container, false) as ItemBaseBinding
        itemBaseBinding.root.tag = position
        itemBaseBinding.setItem(tutorialList[position])
        tutorialList[position].imageResourceId?.apply {
        }
        // PagerAdapter requires instantiateItem to add the page to the container itself.
        container.addView(itemBaseBinding.root)
        return itemBaseBinding.root
    }
}
