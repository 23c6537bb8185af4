/*
 * Koin definition lambda; each call builds a new LoginViewModel from the scope's resolved Context.
 */
package app.di

import android.content.Context
import com.zenmelin.merchant.view.login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LoginViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  LoginViewModel(context)
}
