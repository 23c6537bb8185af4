/*
 * Empty view model type bound by HomeActivityHost; all behaviour comes from MerchantViewModel.
 */
package com.zenmelin.merchant.view.home

import android.content.Context
import com.zenmelin.core.ui.MerchantViewModel

class HomeViewModel(context: Context) : MerchantViewModel(context) {

}
