/*
 * Koin definition lambda; each call builds a new DynamicQrFormViewModel from the Context resolved
 * in the calling scope.
 */
package app.di

import android.content.Context
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DynamicQrFormViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  DynamicQrFormViewModel(context)
}
