package app.di

import android.content.Context
import com.zenmelin.support.view.details.FAQDetailsViewModel

object FaqDetailsViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, FAQDetailsViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): FAQDetailsViewModel {
        // params is never read; the only constructor argument comes from scope.
        return FAQDetailsViewModel(scope.a(Context::class, null, null))
    }
}
