/*
 * Koin definition lambda; each call builds a new ReceiptViewModel from the scope's resolved
 * Context.
 */
package app.di

import android.content.Context
import com.zenmelin.walletmodule.receipt.ReceiptViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ReceiptViewModelFactory = { scope: Scope, _: DefinitionParameters ->
  val context = scope.get<Context>()
  ReceiptViewModel(context)
}
