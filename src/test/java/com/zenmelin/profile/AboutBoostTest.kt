/*
 * Opens profile and taps About, where the app version line must be shown. It then taps the terms
 * row and checks the URL that WebViewActivity's web view was last asked to load.
 */
package com.zenmelin.profile

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppRunner
import com.zenmelin.core.ui.webview.WebViewActivity
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutBoostTest {
    @After fun tearDown() = stopKoin()

    /** Profile -> About shows the app version; its terms link opens WebViewActivity, which loads the page. */
    @Test fun aboutOpensItsLinkInWebView() {
        // openProfile launches, logs in and selects the Profile tab before any tap.
        val runner = AppRunner().openProfile()
        runner.tap("About")
        assertTrue(runner.texts().toString(), "Wallet Business App v2.0.52" in runner.texts())
        runner.tap("Terms and conditions")
        // The cast throws if the tap left any other activity on top.
        val web = runner.current as WebViewActivity
        assertEquals("https://www.wallet-app.example/terms-conditions-business/", shadowOf(web.binding.webView).lastLoadedUrl)
    }
}
