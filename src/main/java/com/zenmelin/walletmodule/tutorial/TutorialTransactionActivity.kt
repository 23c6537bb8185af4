/*
 * Runs a swipeable tutorial. initData builds one TutorialTransactionModel from each index of the
 * parallel title, subtitle, description and image resource arrays. It then hands the models to a
 * ViewPager adapter and a page indicator, and shows page 0 through the view model. Page changes go
 * to TutorialTransactionPageListener, and TutorialState events are observed through
 * TutorialTransactionObserver. handleNavigation turns those states into moving one page or
 * finishing the activity.
 */
package com.zenmelin.walletmodule.tutorial

import android.content.res.TypedArray
import androidx.viewpager.widget.ViewPager
import app.qr.databinding.TutorialTransactionBindingBase
import app.support.dialog.BaseActivity
import app.tutorial.state.*
import com.zenmelin.walletmodule.R
import kotlinx.android.synthetic.main.activity_tutorial_transaction.*

class TutorialTransactionActivity :
    BaseActivity<TutorialTransactionBindingBase, TutorialTransactionViewModel>(
    R.layout.activity_tutorial_transaction,
    TutorialTransactionViewModel::class
) {

    lateinit var tutorialAdapter: TutorialTransactionAdapter
    var tutorialModels: ArrayList<TutorialTransactionModel> = ArrayList()
    lateinit var titles: Array<String>
    lateinit var image: TypedArray
    lateinit var subTitle: Array<String>
    lateinit var description: Array<String>


    override fun getVariableId(): Int {
        return 30
    }


    companion object {
        fun viewModelFor(activity: TutorialTransactionActivity): TutorialTransactionViewModel =
            activity.viewModel

        fun handleNavigation(activity: TutorialTransactionActivity, navigation: TutorialState) {
            when (navigation) {
                TutorialReady -> {
                    // TutorialReady finishes the activity at page index 3. At any other index it
                    // advances by one with smooth scrolling; for example, page 1 goes to page 2.
                    if (activity.findViewById<ViewPager>(R.id.vpOnboard).currentItem == 3) {
                        activity.finish()
                    }
                    else {
                        activity.findViewById<ViewPager>(R.id.vpOnboard)
                            .setCurrentItem(activity.findViewById<ViewPager>(R.id.vpOnboard).currentItem + 1, true)
                    }
                }
                TutorialCompleted -> {
                    // Goes back one page. On page 0 this asks for index -1, which ViewPager clamps
                    // to 0.
                    activity.findViewById<ViewPager>(R.id.vpOnboard)
                        .setCurrentItem(activity.findViewById<ViewPager>(R.id.vpOnboard).currentItem - 1, true)

                }
                TutorialSkipped -> {

                    activity.findViewById<ViewPager>(R.id.vpOnboard)
                        .setCurrentItem(activity.findViewById<ViewPager>(R.id.vpOnboard).currentItem + 1, true)

                }
                TutorialLoading -> {
                    activity.finish()
                }
                TutorialError -> {


                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return 8
    }


    override fun initViews() {
        viewModel.lifecycleOwner = this

    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    override fun initData() {
        titles = resources.getStringArray(R.array.tutorial_ttle)
        subTitle = resources.getStringArray(R.array.tutorial_subttle)
        description = resources.getStringArray(R.array.tutorial_desc)
        image = resources.obtainTypedArray(R.array.tutorial_imgs)

        // The subtitle, description and image arrays must each have at least as many entries as
        // titles. An image entry that is not a resource yields -1.
        for (i: Int in titles.indices)
        {
            tutorialModels.add(TutorialTransactionModel(titles.get(i),subTitle.get(i),description.get(i),imageResourceId = image.getResourceId(i,-1)))
        }
        // The typed array is released once all ids have been read, so it must not be used after
        // this line.
        image.recycle()
        tutorialAdapter = TutorialTransactionAdapter(this, tutorialModels)
        vpOnboard.setAdapter(tutorialAdapter)
        spIndicator.setViewPager(vpOnboard, tutorialModels.size)
        // get(0) throws unless the title array has at least one entry.
        viewModel.showPage(tutorialModels.get(0),0)
        vpOnboard.addOnPageChangeListener(TutorialTransactionPageListener(this))
        // The observer is registered with the activity as lifecycle owner, after the pager and
        // indicator are set up.
        viewModel.uiStateLiveData.observe(
            this,
            TutorialTransactionObserver(this)
        )
    }
}
