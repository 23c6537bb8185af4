/*
 * Hosts the login flow in a nav host built from nav_login. The up button goes to that nav
 * controller, and a header listener reacts to each destination change.
 */
package com.zenmelin.merchant.view.login

import androidx.navigation.findNavController
import app.support.dialog.BaseActivity
import app.auth.databinding.LoginBaseBinding
import app.merchant.login.state.LoginHeaderNavListener
import com.myboost.merchantapp.R

class LoginMainActivityHost : BaseActivity<LoginBaseBinding, LoginViewModel>(
    R.layout.activity_login_main,
    viewModelClass = LoginViewModel::class
) {
    /**
     * Never changed in this class, so the back button is always requested.
     */
    private var backEnabled: Boolean = true

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.fragmentNavHost).navigateUp()
    }

    override fun getVariableId(): Int {
        return 8
    }

    override fun getViewModelVariableId(): Int {
        return 30
    }

    override fun shouldShowBackButton(): Boolean {
        return backEnabled
    }

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        val navController = findNavController(R.id.fragmentNavHost)
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_login)
        navController.setGraph(graph, null)
        // Added after setGraph, so the listener is called at once for the start destination and
        // then on every later change.
        findNavController(R.id.fragmentNavHost).addOnDestinationChangedListener(LoginHeaderNavListener(this))
    }
}
