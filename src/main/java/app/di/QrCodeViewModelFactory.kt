/*
 * Koin definition lambda; each call builds a new QrCodeViewModel from the scope's resolved
 * Context.
 */
package app.di

import android.content.Context
import com.zenmelin.walletmodule.qr.staticqr.QrCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val QrCodeViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  QrCodeViewModel(context)
}
