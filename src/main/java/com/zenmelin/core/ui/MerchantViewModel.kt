/*
 * Base view model that keeps the constructor's Context for subclasses.
 */
package com.zenmelin.core.ui

import android.content.Context
import com.zenmelin.base.viewmodel.BaseViewModel

open class MerchantViewModel(val context: Context) : BaseViewModel()
