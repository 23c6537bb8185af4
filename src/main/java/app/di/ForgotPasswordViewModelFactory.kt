/*
 * Koin definition lambda; each call builds a new ForgotPasswordViewModel from the Context resolved
 * in the calling scope.
 */
package app.di

import android.content.Context
import com.zenmelin.merchant.view.forgotpassword.ForgotPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ForgotPasswordViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  ForgotPasswordViewModel(context)
}
