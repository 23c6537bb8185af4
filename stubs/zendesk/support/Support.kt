// Stand-in for the Zendesk Support SDK (zendesk.support.Support, ProviderStore): once Zendesk is
// initialised, Support hands out one help centre, request and upload provider that keep their
// data in memory. Callbacks reach the app on the main looper, as the SDK's do.
package zendesk.support

import android.os.Handler
import android.os.Looper
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.core.Zendesk

enum class Support {
    INSTANCE;

    private var providerStore: ProviderStore? = null

    fun init(zendesk: Zendesk) {
        providerStore = if (zendesk.isInitialized()) ProviderStore() else null
    }

    fun provider(): ProviderStore? = providerStore
}

class ProviderStore internal constructor() {
    private val helpCenterProvider = HelpCenterProvider()
    private val uploadProvider = UploadProvider()
    private val requestProvider = RequestProvider(uploadProvider)

    fun helpCenterProvider(): HelpCenterProvider = helpCenterProvider

    fun requestProvider(): RequestProvider = requestProvider

    fun uploadProvider(): UploadProvider = uploadProvider
}

internal fun <T> ZendeskCallback<T>.deliver(result: T) {
    Handler(Looper.getMainLooper()).post { onSuccess(result) }
}

internal fun ZendeskCallback<*>.fail(error: ErrorResponse) {
    Handler(Looper.getMainLooper()).post { onError(error) }
}
