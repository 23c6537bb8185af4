/*
 * Topic search result holding the raw topic text plus a styled display copy.
 */
package com.zenmelin.support.model

import android.text.SpannableString

data class SearchTopicsModel(var topic: String? = null, override var string: SpannableString? = null) : SearchTopicModel(string)
