package app.di

import android.content.Context
import com.zenmelin.core.ui.webview.WebViewViewModel

object WebViewViewModelFactory : Function2<b0.c.c.p.a, b0.c.c.m.a, WebViewViewModel> {
    override fun invoke(scope: b0.c.c.p.a, params: b0.c.c.m.a): WebViewViewModel {
        // params is never read; the only constructor argument comes from scope.
        return WebViewViewModel(scope.a(Context::class, null, null))
    }
}
