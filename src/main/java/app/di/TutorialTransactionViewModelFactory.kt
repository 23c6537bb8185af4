/*
 * Creates a new TutorialTransactionViewModel each time this definition is invoked, passing it the
 * Context resolved from the scope; if the scope has no Context binding, scope.get throws.
 */
package app.di

import android.content.Context
import com.zenmelin.walletmodule.tutorial.TutorialTransactionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TutorialTransactionViewModelFactory : Function2<Scope, DefinitionParameters, TutorialTransactionViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TutorialTransactionViewModel {
        // params is unused; the view model gets the scope's Context.
        return TutorialTransactionViewModel(scope.get<Context>())
    }
}
