package app.di

import android.content.Context
import com.zenmelin.walletmodule.tutorial.TutorialTransactionViewModel

object TutorialTransactionViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, TutorialTransactionViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): TutorialTransactionViewModel {
        // params is unused; the view model gets scope.a's result for Context::class.
        return TutorialTransactionViewModel(scope.a(Context::class, null, null))
    }
}
