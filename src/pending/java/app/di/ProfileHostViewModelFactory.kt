package app.di

import android.content.Context
import com.zenmelin.profile.views.profile.ProfileHostViewModel

object ProfileHostViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, ProfileHostViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): ProfileHostViewModel {
        // params is never read; the only constructor argument comes from scope.
        return ProfileHostViewModel(scope.a(Context::class, null, null))
    }
}
