/*
 * Koin definition lambda; each call builds a new FAQSharedViewModel from the scope's resolved
 * Context.
 */
package app.di

import android.content.Context
import com.zenmelin.support.view.history.FAQSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val FaqSharedViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  FAQSharedViewModel(context)
}
