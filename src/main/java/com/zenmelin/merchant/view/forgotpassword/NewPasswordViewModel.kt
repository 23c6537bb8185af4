/*
 * Declares an empty view model with nothing beyond what BaseViewModel supplies.
 */
package com.zenmelin.merchant.view.forgotpassword

import com.zenmelin.base.viewmodel.BaseViewModel

class NewPasswordViewModel : BaseViewModel()
