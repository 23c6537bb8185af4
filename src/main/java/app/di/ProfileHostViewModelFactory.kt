/*
 * Definition function returning a fresh ProfileHostViewModel wired with the scope's Context; the
 * DefinitionParameters argument is not read.
 */
package app.di

import android.content.Context
import com.zenmelin.profile.views.profile.ProfileHostViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileHostViewModelFactory : Function2<Scope, DefinitionParameters, ProfileHostViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileHostViewModel {
        return ProfileHostViewModel(scope.get<Context>())
    }
}
