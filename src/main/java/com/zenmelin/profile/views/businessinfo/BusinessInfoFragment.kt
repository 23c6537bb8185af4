/*
 * Binds the business info layout to its view model and adds no behaviour of its own. setupViews
 * gives the view model this fragment as its lifecycle owner. onActivityCreated only calls the base
 * class. getLayoutId and getVariableId return fixed values.
 */
package com.zenmelin.profile.views.businessinfo

import android.os.Bundle
import app.support.dialog.BaseVmFragment
import com.zenmelin.profile.R
import app.profile.binding2.ProfileContentBinding

/**
 * <h1>BusinessInfoFragment</h1>
 * screen to show info of business
 */
class BusinessInfoFragment : BaseVmFragment<ProfileContentBinding, BusinessInfoViewModel>(R.layout.fragment_business_info, BusinessInfoViewModel::class) {


    override fun setupViews() {
        viewModel.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun unbindListeners() {

    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

}
