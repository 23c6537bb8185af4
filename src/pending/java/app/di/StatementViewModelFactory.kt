package app.di

import android.content.Context
import com.zenmelin.transaction.views.statements.StatementViewModel

object StatementViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, StatementViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): StatementViewModel {
        // params is never read; the only constructor argument comes from scope.
        return StatementViewModel(scope.a(Context::class, null, null))
    }
}
