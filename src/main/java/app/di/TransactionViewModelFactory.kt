/*
 * Creates a TransactionViewModel for Koin, taking the Context from the scope that resolves the
 * definition and handing it to the constructor.
 */
package app.di

import android.content.Context
import com.zenmelin.transaction.views.transaction.TransactionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TransactionViewModelFactory :
        Function2<Scope, DefinitionParameters, TransactionViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TransactionViewModel {
        // The lookup is chosen by the declared Context type of the variable.
        val context: Context = scope.get()
        return TransactionViewModel(context)
    }
}
