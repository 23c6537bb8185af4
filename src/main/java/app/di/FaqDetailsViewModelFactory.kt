/*
 * Creates a FAQDetailsViewModel on each invocation, taking its only dependency, a Context, from
 * the scope and leaving params untouched.
 */
package app.di

import android.content.Context
import com.zenmelin.support.view.details.FAQDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FaqDetailsViewModelFactory : Function2<Scope, DefinitionParameters, FAQDetailsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FAQDetailsViewModel {
        return FAQDetailsViewModel(scope.get<Context>())
    }
}
