/*
 * Runs a swipeable onboarding tutorial in a ViewPager with a spring page indicator. initData
 * builds one TutorialWalletModel per entry of parallel string and image resource arrays, hands
 * them to the adapter, and shows the first page's texts through the view model. It then attaches a
 * page listener and a state observer. The companion's static helpers serve that listener and
 * observer: handleUiState turns each TutorialState into a page move or a finish, so view model
 * state flows back into the pager.
 */
package com.zenmelin.walletmodule.tutorial

import android.content.res.TypedArray
import androidx.viewpager.widget.ViewPager
import com.zenmelin.boostuisdk.component.indicator.SpringPageIndicator
import app.support.dialog.BaseActivity
import app.tutorial.state.TutorialCompleted
import app.tutorial.state.TutorialError
import app.tutorial.state.TutorialReady
import app.tutorial.state.TutorialSkipped
import app.tutorial.state.TutorialState
import app.tutorial.state.TutorialWalletAdapter
import app.tutorial.state.TutorialWalletModel
import app.tutorial.state.TutorialWalletObserver
import app.tutorial.state.TutorialWalletPageListener
import com.zenmelin.walletmodule.R
import app.qr.databinding.TutorialWalletBindingBase

class TutorialWalletActivity :
    BaseActivity<TutorialWalletBindingBase, TutorialWalletViewModel>(R.layout.activity_wallet_tutorial,
        TutorialWalletViewModel::class) {

    lateinit var tutorialAdapter: TutorialWalletAdapter
    lateinit var titles: Array<String>
    lateinit var subTitle: Array<String>
    lateinit var description: Array<String>
    lateinit var subDescription: Array<String>
    lateinit var image: TypedArray
    /**
     * Filled once in initData, in resource array order; its size sets the indicator's page count,
     * and entry 0 is shown first.
     */
    val tutorialModels = ArrayList<TutorialWalletModel>()

    companion object {
        @JvmStatic
        fun viewModelOf(activity: TutorialWalletActivity): TutorialWalletViewModel {
            return activity.viewModel
        }

        @JvmStatic
        fun handleUiState(activity: TutorialWalletActivity, state: TutorialState?) {
            // Each vpOnboard lookup goes through findViewById, so the layout must already be set.
            // Ready finishes on index 3 and otherwise moves forward one page. Completed steps back
            // one page, Skipped moves forward one, and Error finishes. Null or any other state
            // does nothing.
            when (state) {
                is TutorialReady -> {
                    if (activity.findViewById<ViewPager>(R.id.vpOnboard).currentItem == 3) {
                        activity.finish()
                    } else {
                        activity.findViewById<ViewPager>(R.id.vpOnboard)
                            .setCurrentItem(
                                activity.findViewById<ViewPager>(R.id.vpOnboard).currentItem + 1,
                                true)
                    }
                }
                is TutorialCompleted -> {
                    activity.findViewById<ViewPager>(R.id.vpOnboard)
                        .setCurrentItem(
                            activity.findViewById<ViewPager>(R.id.vpOnboard).currentItem - 1,
                            true)
                }
                is TutorialSkipped -> {
                    activity.findViewById<ViewPager>(R.id.vpOnboard)
                        .setCurrentItem(
                            activity.findViewById<ViewPager>(R.id.vpOnboard).currentItem + 1,
                            true)
                }
                is TutorialError -> {
                    activity.finish()
                }
                else -> {

                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        titles = resources.getStringArray(R.array.tutorial_title)
        subTitle = resources.getStringArray(R.array.tutorial_subttitle)
        description = resources.getStringArray(R.array.tutorial_description)
        subDescription = resources.getStringArray(R.array.tutorial_subdescription)
        image = resources.obtainTypedArray(R.array.tutorial_images)
        // titles drives the loop, so every other array must be at least as long as titles or
        // indexing throws; an image entry with no resource gives imageResourceId -1.
        for (index in titles.indices) {
            val model = TutorialWalletModel(title = titles[index],
                subTitle = subTitle[index],
                description = description[index],
                subDescription = subDescription[index],
                imageResourceId = image.getResourceId(index, -1))
            tutorialModels.add(model)
        }
        // Recycled only after every resource id has been read; the TypedArray must not be used
        // afterwards.
        image.recycle()
        tutorialAdapter = TutorialWalletAdapter(this, tutorialModels)
        findViewById<ViewPager>(R.id.vpOnboard).adapter = tutorialAdapter
        findViewById<SpringPageIndicator>(R.id.spIndicator)
            .setViewPager(findViewById<ViewPager>(R.id.vpOnboard), tutorialModels.size)
        // Needs at least one model, or the [0] access throws. The observer is registered last, so
        // states reach a pager that already has its adapter and listener.
        viewModel.showPage(tutorialModels[0], 0)
        findViewById<ViewPager>(R.id.vpOnboard).addOnPageChangeListener(TutorialWalletPageListener(this))
        viewModel.uiState.observe(this, TutorialWalletObserver(this))
    }


    override fun shouldShowBackButton(): Boolean = false
}
