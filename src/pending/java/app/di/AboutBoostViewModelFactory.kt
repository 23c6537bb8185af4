package app.di

import android.content.Context
import com.zenmelin.profile.views.aboutboost.AboutBoostViewModel

object AboutBoostViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, AboutBoostViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): AboutBoostViewModel {
        // params is never read; the only constructor argument comes from scope.
        return AboutBoostViewModel(scope.a(Context::class, null, null))
    }
}
