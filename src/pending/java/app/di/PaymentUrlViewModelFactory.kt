package app.di

import android.content.Context
import com.zenmelin.profile.views.paymenturl.PaymentUrlViewModel

object PaymentUrlViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, PaymentUrlViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): PaymentUrlViewModel {
        // params is never read; the only constructor argument comes from scope.
        return PaymentUrlViewModel(scope.a(Context::class, null, null))
    }
}
