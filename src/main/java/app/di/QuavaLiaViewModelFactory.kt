package app.di

import android.content.Context
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel

object QuavaLiaViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, QuavaLiaViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): QuavaLiaViewModel {
        // params is never read; the only constructor argument comes from scope.
        return QuavaLiaViewModel(scope.a(Context::class, null, null))
    }
}
