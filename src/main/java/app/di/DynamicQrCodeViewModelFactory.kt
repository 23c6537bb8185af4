/*
 * Koin definition lambda; each call builds a new DynamicQrCodeViewModel from the Context resolved
 * in the calling scope.
 */
package app.di

import android.content.Context
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DynamicQrCodeViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  DynamicQrCodeViewModel(context)
}
