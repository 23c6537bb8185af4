/*
 * Supplies Koin with a TutorialWalletViewModel built from the Context found in the calling scope.
 */
package app.di

import android.content.Context
import com.zenmelin.walletmodule.tutorial.TutorialWalletViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TutorialWalletViewModelFactory :
        Function2<Scope, DefinitionParameters, TutorialWalletViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TutorialWalletViewModel {
        // Koin throws here if no Context definition is reachable from this scope, so no view model
        // is built.
        val context: Context = scope.get()
        return TutorialWalletViewModel(context)
    }
}
