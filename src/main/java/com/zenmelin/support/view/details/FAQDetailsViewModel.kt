/*
 * Holds the FAQ item shown on the details screen; reading faq before the activity sets it throws.
 */
package com.zenmelin.support.view.details

import android.content.Context
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem
import com.zenmelin.core.ui.MerchantViewModel

class FAQDetailsViewModel(context: Context) : MerchantViewModel(context) {
    lateinit var faq: FAQItem
}
