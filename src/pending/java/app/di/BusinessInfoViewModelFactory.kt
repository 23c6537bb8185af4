package app.di

import android.content.Context
import com.zenmelin.profile.views.businessinfo.BusinessInfoViewModel

object BusinessInfoViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, BusinessInfoViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): BusinessInfoViewModel {
        // params is never read; the only constructor argument comes from scope.
        return BusinessInfoViewModel(scope.a(Context::class, null, null))
    }
}
