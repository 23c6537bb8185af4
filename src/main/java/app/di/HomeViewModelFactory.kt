/*
 * Builds a HomeViewModel for Koin by taking the Context from the resolving scope and passing it to
 * the constructor.
 */
package app.di

import android.content.Context
import com.zenmelin.merchant.view.home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelFactory :
        Function2<Scope, DefinitionParameters, HomeViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeViewModel {
        val context: Context = scope.get()
        return HomeViewModel(context)
    }
}
