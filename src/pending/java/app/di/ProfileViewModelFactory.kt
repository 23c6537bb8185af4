package app.di

import android.content.Context
import com.zenmelin.profile.views.profile.ProfileViewModel

object ProfileViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, ProfileViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): ProfileViewModel {
        // params is never read; the only constructor argument comes from scope.
        return ProfileViewModel(scope.a(Context::class, null, null))
    }
}
