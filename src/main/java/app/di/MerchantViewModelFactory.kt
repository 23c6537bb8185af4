/*
 * Koin definition lambda; each call builds a new MerchantViewModel from the scope's Context.
 */
package app.di

import android.content.Context
import com.zenmelin.core.ui.MerchantViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MerchantViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  MerchantViewModel(context)
}
