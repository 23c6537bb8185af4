package app.databinding

import com.zenmelin.merchant.BoostMerchantApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

// Coroutine run on logout: waits one second, then calls clearAll on the main thread.
fun postLogoutCoroutine(app: BoostMerchantApp): suspend CoroutineScope.() -> Unit = {

        delay(TimeUnit.SECONDS.toMillis(1))
        withContext(Dispatchers.Main) {
            // If the launching scope is cancelled during the one-second delay, clearAll never
            // runs.
            app.clearAll()
        }
    }
