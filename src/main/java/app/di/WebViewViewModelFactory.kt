/*
 * Produces a WebViewViewModel from the scope's Context; callers cannot pass arguments to it
 * through the definition parameters.
 */
package app.di

import android.content.Context
import com.zenmelin.core.ui.webview.WebViewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WebViewViewModelFactory : Function2<Scope, DefinitionParameters, WebViewViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): WebViewViewModel {
        return WebViewViewModel(scope.get<Context>())
    }
}
