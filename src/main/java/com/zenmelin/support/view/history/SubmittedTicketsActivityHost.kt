/*
 * Hosts the submitted-tickets navigation graph and handles up navigation and the back button. When
 * it is launched with the REDIRECT_FROM_TRANSACTION_DETAIL extra set to true, it swaps in the
 * nav_submitissues graph starting at the submit-request screen and passes the prefill message on
 * as start arguments. Otherwise the graph declared by the layout stays in place.
 */
package com.zenmelin.support.view.history

import android.os.Bundle
import androidx.navigation.NavController
import app.support.dialog.BaseActivity
import app.support.databinding2.FaqSharedBindingBase
import com.zenmelin.support.R
import androidx.navigation.Navigation

// ktlint-disable
class SubmittedTicketsActivityHost :
    BaseActivity<FaqSharedBindingBase, FAQSharedViewModel>(R.layout.activity_submitted_tickets_host, FAQSharedViewModel::class) {

    /**
     * Never changed in this class, so shouldShowBackButton always returns true.
     */
    private var navigateUpEnabled: Boolean = true
    var pendingArguments: Bundle? = null
    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes to the controller of the nav host container, which returns false when
        // there is nothing to pop.
        return Navigation.findNavController(this, R.id.fragmentNavHostContainer).navigateUp()
    }

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        val data = intent
        data.extras?.let {
            if (it.getBoolean("REDIRECT_FROM_TRANSACTION_DETAIL")) {
                // The start destination receives PREFILL_MESSAGE, null when that extra is absent,
                // together with the redirect flag.
                pendingArguments = android.os.Bundle().apply {
                    putString("PREFILL_MESSAGE", it.getString("PREFILL_MESSAGE"))
                    putBoolean("REDIRECT_FROM_TRANSACTION_DETAIL", true)
                }
                val navController: NavController =
                    Navigation.findNavController(
                        this,
                        R.id.fragmentNavHostContainer
                    )
                val navGraph = navController.navInflater.inflate(R.navigation.nav_submitissues)
                navGraph.startDestination = R.id.submitRequestFragment
                navController.setGraph(navGraph, null)
                // This second setGraph call is the one that hands the bundle to the submit-request
                // start destination.
                pendingArguments?.let { arguments ->
                    navController.setGraph(navGraph, arguments)
                }
            }
        }
    }

    override fun shouldShowBackButton() = navigateUpEnabled

    override fun getLayoutId() = 8

    override fun getVariableId() = 30
}
