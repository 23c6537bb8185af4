/*
 * Koin definition lambda; each call builds a new SplashViewModel from the scope's resolved
 * Context.
 */
package app.di

import android.content.Context
import com.zenmelin.merchant.view.splash.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SplashViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  SplashViewModel(context)
}
