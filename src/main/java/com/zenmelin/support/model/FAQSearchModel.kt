/*
 * Search result pairing an FAQ item with display text held in the inherited string.
 */
package com.zenmelin.support.model

import android.text.SpannableString
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem

data class FAQSearchModel(var faq: FAQItem? = null, override var string: SpannableString? = null) : SearchModel(string)
