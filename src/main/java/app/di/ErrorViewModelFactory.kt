/*
 * Koin definition lambda; each call builds a new ErrorViewModel from the scope's Context.
 */
package app.di

import android.content.Context
import com.zenmelin.core.ui.ErrorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ErrorViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  ErrorViewModel(context)
}
