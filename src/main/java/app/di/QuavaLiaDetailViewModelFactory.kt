package app.di

import android.content.Context
import com.zenmelin.profile.views.quavalia.QuavaLiaDetailViewModel

object QuavaLiaDetailViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, QuavaLiaDetailViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): QuavaLiaDetailViewModel {
        // params is unused; the view model gets scope.a's result for Context::class.
        return QuavaLiaDetailViewModel(scope.a(Context::class, null, null))
    }
}
