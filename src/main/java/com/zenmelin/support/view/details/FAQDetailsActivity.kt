/*
 * Shows one FAQ entry. The FAQ item passed in the launching intent is handed to the view model
 * behind the bound layout, and the screen closes when no item is passed.
 */
package com.zenmelin.support.view.details

import android.os.Parcelable
import app.support.dialog.BaseActivity
import app.support.databinding2.FaqDetailsBindingBase
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem
import com.zenmelin.support.R

class FAQDetailsActivity : BaseActivity<FaqDetailsBindingBase, FAQDetailsViewModel>(R.layout.activity_faq_details, FAQDetailsViewModel::class) {

    private var toolbarVisible = true
    override fun shouldShowBackButton(): Boolean {
        return toolbarVisible
    }
    override fun getVariableId(): Int {
        return 30
    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun initViews() {
        this.viewModel.lifecycleOwner = this
    }

    override fun initData() {
        val extra = intent.extras
        if (extra != null && extra.containsKey("FAQ_EXTRA")) {
            // A present key with a null value throws at !!, and a parcelable of another type
            // throws at the cast.
            viewModel.faq = extra.getParcelable<Parcelable>("FAQ_EXTRA")!! as FAQItem
        } else {
            finish()
        }
    }
}
