/*
 * Produces a WalletActivityHostViewModel for Koin from the Context registered in the scope that
 * invokes it.
 */
package app.di

import android.content.Context
import com.zenmelin.walletmodule.wallet.WalletActivityHostViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As an object, one stateless instance serves every resolution, while each call still constructs a
 * new view model.
 */
object WalletActivityHostViewModelFactory :
        Function2<Scope, DefinitionParameters, WalletActivityHostViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): WalletActivityHostViewModel {
        val context: Context = scope.get()
        return WalletActivityHostViewModel(context)
    }
}
