package com.zenmelin.profile.views.profile

import android.content.Context
import com.zenmelin.core.ui.MerchantViewModel

/**
 * Adds nothing to MerchantViewModel beyond passing the context through.
 */
class ProfileHostViewModel constructor(context: Context) : MerchantViewModel(context)
