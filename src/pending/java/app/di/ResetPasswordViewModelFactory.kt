package app.di

import android.content.Context
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel

object ResetPasswordViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, ResetPasswordViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): ResetPasswordViewModel {
        // params is unused; the view model gets scope.a's result for Context::class.
        return ResetPasswordViewModel(scope.a(Context::class, null, null))
    }
}
