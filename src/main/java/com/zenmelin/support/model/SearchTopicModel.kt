/*
 * Base for topic search results whose styled display text subclasses override.
 */
package com.zenmelin.support.model

import android.text.SpannableString

abstract class SearchTopicModel(open var string: SpannableString?)
