package app.di

import android.content.Context
import com.zenmelin.profile.views.editprofile.EditProfileViewModel

object EditProfileViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, EditProfileViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): EditProfileViewModel {
        // params is never read; the only constructor argument comes from scope.
        return EditProfileViewModel(scope.a(Context::class, null, null))
    }
}
