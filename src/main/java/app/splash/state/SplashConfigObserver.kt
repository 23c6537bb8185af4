/*
 * Turns app-config acknowledgement events into splash UI states. Each event is cast to
 * AckGetAppConfigEvent and ignored unless it is addressed to the view model. It then branches on
 * the response status. Success stores the config and build info and checks them against the
 * supported minimum, while the no-network, timeout and failure statuses each post their own state.
 * States go out through postValue, so this consumer may run off the main thread, and isLoading is
 * cleared after each of the four handled statuses.
 */
package app.splash.state

import app.events.AckGetAppConfigEvent
import app.model.Scope
import app.model.ResponseStatus
import app.state.AppState
import com.zenmelin.apisdk.repository.data.model.config.AppConfig
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.merchant.view.splash.SplashViewModel
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import io.reactivex.rxjava3.functions.Consumer

class SplashConfigObserver<T : Any>(private val viewModel: SplashViewModel) : Consumer<T> {

    override fun accept(event: T) {
        // An argument of any other type throws ClassCastException here.
        event as AckGetAppConfigEvent
        
        if (event.receiver != Scope.VIEW_MODEL)
            return
            
        val payload = event.response.data
        val status = event.response.responseStatus
        
        when (status) {
            ResponseStatus.SUCCESS -> {

                viewModel.appConfig = payload as AppConfig
                AppState.buildInfo = viewModel.appConfig!!.buildInfo

                val minSupportBuildNumber = viewModel.appConfig!!.buildInfo.minSupportBuildNumber
                val isSupported = try {
                    BoostLog.d("isBuildSupported 52")
                    // The build counts as supported when the minimum is at most 52: a minimum of
                    // 50 passes, while 60 does not.
                    52 >= minSupportBuildNumber
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                if (isSupported) {

                    viewModel.mutableUiState.postValue(RouteState)

                } else {
                    viewModel.appConfig!!.buildInfo.latestBuildNumber
                    // The update texts are copied into AppState before any state is posted, so
                    // they are already set when the state is observed.
                    AppState.updateTitle = viewModel.appConfig!!.buildInfo.messageTitle
                    AppState.updateMessage = viewModel.appConfig!!.buildInfo.messageText
                    AppState.updateSubtitle = viewModel.appConfig!!.buildInfo.messageSubTitle

                    val context = viewModel.context

                    // Zero is Play Services' success result. Without a context, or with Play
                    // Services unavailable, ExitState is posted instead.
                    viewModel.mutableUiState.postValue(
                        if (context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0)
                            UpdateRequiredState else ExitState
                    )
                }
                viewModel.isLoading.postValue(false)
            }
            ResponseStatus.NO_NETWORK -> {
                viewModel.mutableUiState.postValue(LoadingState)
                viewModel.isLoading.postValue(false)
            }
            ResponseStatus.TIMEOUT -> {
                val errorResponse = payload as APIErrorResponse

                // With a null message, null is posted, and that matches no branch of
                // SplashStateObserver.
                viewModel.mutableUiState.postValue(errorResponse.message?.let { Timeout(it) })
                viewModel.isLoading.postValue(false)
            }
            ResponseStatus.FAILURE -> {
                val errorResponse = payload as APIErrorResponse

                viewModel.mutableUiState.postValue(ApiErrorState)
                viewModel.isLoading.postValue(false)
            }
            else -> {
                Unit
            }
        }
    }
}
