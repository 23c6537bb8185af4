package app.di

import android.content.Context
import com.zenmelin.profile.views.quavalia.QuavaLiaDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuavaLiaDetailViewModelFactory : Function2<Scope, DefinitionParameters, QuavaLiaDetailViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): QuavaLiaDetailViewModel {
        // params is unused; the view model gets the scope's Context.
        return QuavaLiaDetailViewModel(scope.get<Context>())
    }
}
