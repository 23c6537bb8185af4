/*
 * Returns a new StatementViewModel created with the Context that the scope resolves; the
 * definition parameters have no effect.
 */
package app.di

import android.content.Context
import com.zenmelin.transaction.views.statements.StatementViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StatementViewModelFactory : Function2<Scope, DefinitionParameters, StatementViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StatementViewModel {
        return StatementViewModel(scope.get<Context>())
    }
}
