/*
 * Shows one URL, passed through launch(), in a WebView with JavaScript on. A loading indicator
 * stays up from each page start until the content first becomes visible. Back steps through the
 * WebView's history before it leaves the screen.
 */
package com.zenmelin.core.ui.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import databinding.app.impl.WebViewBaseBinding
import app.support.dialog.BaseActivity
import com.zenmelin.core.R

class WebViewActivity :
    BaseActivity<WebViewBaseBinding, WebViewViewModel>(R.layout.activity_web_view, WebViewViewModel::class) {

    private var url: String = ""
    private var backEnabled: Boolean = true

    companion object {
        @JvmStatic
        fun launch(activity: Activity, url: String) {
            val webViewActivity = Intent(activity, WebViewActivity::class.java)
            webViewActivity.putExtra("web_url", url)
            activity.startActivity(webViewActivity)
        }
    }

    override fun getVariableId(): Int {
        return 8
    }

    override fun getViewModelVariableId(): Int {
        return 30
    }

    override fun onBackPressed() {

        // While history exists, back moves one page back instead of closing the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
super.onBackPressed()
        }


    }

    override fun shouldShowBackButton(): Boolean {
        return backEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras or a missing key leave url empty, and an empty url closes the screen.
        intent.extras?.let {
            url = it.getString("web_url", "")
        }

        if (url.equals("", true)) {
            finish()
        }
        binding.webView.loadUrl(url)
    }

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Loading shows when each navigation starts and hides at onPageCommitVisible, when the
            // new content is first drawn, rather than at full page load.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            override fun onPageCommitVisible(view: WebView, url: String) {
                super.onPageCommitVisible(view, url)
                hideLoading()
            }
        }

        viewModel.lifecycleOwner = this
    }
}
