/*
 * Shows a title and opens an in-app web page in response to the state its view model emits.
 * onActivityCreated writes a fixed version string into tvTitle. It then registers an
 * AboutBoostStateObserver against the view lifecycle, and emitted states reach handleUiState.
 */
package com.zenmelin.profile.views.aboutboost

import android.os.Bundle
import app.support.dialog.BaseVmFragment
import com.zenmelin.core.ui.webview.WebViewActivity
import com.zenmelin.profile.R
import app.profile.binding2.AboutBoostBinding
import profile.aboutboost.state.AboutBoostErrorState
import profile.aboutboost.state.AboutBoostLoadingState
import profile.aboutboost.state.AboutBoostState
import profile.aboutboost.state.AboutBoostStateObserver

class AboutBoostFragment : BaseVmFragment<AboutBoostBinding, AboutBoostViewModel>(R.layout.fragment_about_boost, AboutBoostViewModel::class) {
    companion object {

        /**
         * Maps one state to a web page: the error state opens one page and the loading state
         * another, and any other state does nothing. requireActivity throws if the fragment is no
         * longer attached.
         */
        fun handleUiState(fragment: AboutBoostFragment, uiState: AboutBoostState) {
            if (uiState is AboutBoostErrorState) {
                val url = "https://www.wallet-app.example/terms-conditions-business/"
                WebViewActivity.launch(fragment.requireActivity(), url)
            } else if (uiState is AboutBoostLoadingState) {
                val url = "https://www.wallet-app.example/business/privacy/"
                WebViewActivity.launch(fragment.requireActivity(), url)
            }

        }


    }


    override fun setupViews() {
        viewModel.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val version = "Wallet Business App v2.0.52"
        binding.tvTitle.text = version

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view registers a fresh one.
        viewModel.uiState.observe(viewLifecycleOwner, AboutBoostStateObserver(this))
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
