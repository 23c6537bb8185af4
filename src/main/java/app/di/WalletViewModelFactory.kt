/*
 * Builds a WalletViewModel for Koin by resolving a Context from the scope passed to invoke.
 */
package app.di

import android.content.Context
import com.zenmelin.walletmodule.wallet.WalletViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Function2 shape puts the Scope first and the parameters second, like a Koin definition
 * lambda with a Scope receiver.
 */
object WalletViewModelFactory :
    Function2<Scope, DefinitionParameters, WalletViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): WalletViewModel {
        val context: Context = scope.get()
        return WalletViewModel(context)
    }
}
