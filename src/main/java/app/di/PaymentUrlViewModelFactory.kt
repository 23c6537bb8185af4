/*
 * Supplies a PaymentUrlViewModel built from the scope's Context, so it needs a Context binding
 * wherever this definition is resolved.
 */
package app.di

import android.content.Context
import com.zenmelin.profile.views.paymenturl.PaymentUrlViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentUrlViewModelFactory : Function2<Scope, DefinitionParameters, PaymentUrlViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentUrlViewModel {
        return PaymentUrlViewModel(scope.get<Context>())
    }
}
