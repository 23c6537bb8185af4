package app.merchant.login.state

import com.zenmelin.merchant.view.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched from LoginViewModel.getFcmToken.
 */
fun fetchFcmToken(viewModel: LoginViewModel): suspend CoroutineScope.() -> Unit = {

    viewModel.deviceId = viewModel.getAdId().toString()

}
