/*
 * Adds nothing to MerchantViewModel; WebViewActivity uses it as its view model.
 */
package com.zenmelin.core.ui.webview

import android.content.Context
import com.zenmelin.core.ui.MerchantViewModel

class WebViewViewModel(context: Context) : MerchantViewModel(context)
