/*
 * A view model that adds no state or methods to BaseViewModel.
 */
package com.zenmelin.profile.views.businessinfo

import android.content.Context
import com.zenmelin.base.viewmodel.BaseViewModel

class BusinessInfoViewModel(context: Context) : BaseViewModel()
