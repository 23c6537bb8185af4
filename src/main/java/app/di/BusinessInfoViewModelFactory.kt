/*
 * Koin-style definition that constructs a new BusinessInfoViewModel from the scope's Context on
 * each call, never reading the definition parameters.
 */
package app.di

import android.content.Context
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BusinessInfoViewModelFactory : Function2<Scope, DefinitionParameters, BusinessInfoViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BusinessInfoViewModel {
        return BusinessInfoViewModel(scope.get<Context>())
    }
}
