package app.di

import android.content.Context
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResetPasswordViewModelFactory : Function2<Scope, DefinitionParameters, ResetPasswordViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ResetPasswordViewModel {
        // params is unused; the view model gets the Context from scope.
        return ResetPasswordViewModel(scope.get<Context>())
    }
}
