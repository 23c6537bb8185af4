/*
 * Koin definition lambda; each call builds a new PaymentStatusViewModel from the Context resolved
 * in the calling scope.
 */
package app.di

import android.content.Context
import com.zenmelin.walletmodule.receipt.PaymentStatusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PaymentStatusViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  PaymentStatusViewModel(context)
}
