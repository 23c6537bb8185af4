/*
 * Constructs a QuavaLiaViewModel from the Context resolved in the given scope; any definition
 * parameters supplied by the caller are dropped.
 */
package app.di

import android.content.Context
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuavaLiaViewModelFactory : Function2<Scope, DefinitionParameters, QuavaLiaViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): QuavaLiaViewModel {
        return QuavaLiaViewModel(scope.get<Context>())
    }
}
