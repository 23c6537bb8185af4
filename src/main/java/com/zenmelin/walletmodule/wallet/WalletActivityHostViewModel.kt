/*
 * Adds no state or behaviour; only passes the context to MerchantViewModel.
 */
package com.zenmelin.walletmodule.wallet

import android.content.Context
import com.zenmelin.core.ui.MerchantViewModel

class WalletActivityHostViewModel(context: Context) :
    MerchantViewModel(context)
