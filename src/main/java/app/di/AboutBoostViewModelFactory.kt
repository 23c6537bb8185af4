/*
 * Builds an AboutBoostViewModel from the Context resolved in the given scope and ignores the
 * definition parameters, so no caller arguments reach it.
 */
package app.di

import android.content.Context
import com.zenmelin.profile.views.aboutboost.AboutBoostViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AboutBoostViewModelFactory : Function2<Scope, DefinitionParameters, AboutBoostViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AboutBoostViewModel {
        return AboutBoostViewModel(scope.get<Context>())
    }
}
