/*
 * Builds a ProfileViewModel each time it is invoked, resolving the Context from the scope and
 * ignoring the passed parameters.
 */
package app.di

import android.content.Context
import com.zenmelin.profile.views.profile.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileViewModelFactory : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileViewModel {
        return ProfileViewModel(scope.get<Context>())
    }
}
