/*
 * Constructs an EditProfileViewModel from the Context found in the scope; scope.get throws instead
 * of returning null when no Context is bound.
 */
package app.di

import android.content.Context
import com.zenmelin.profile.views.editprofile.EditProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditProfileViewModelFactory : Function2<Scope, DefinitionParameters, EditProfileViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): EditProfileViewModel {
        return EditProfileViewModel(scope.get<Context>())
    }
}
