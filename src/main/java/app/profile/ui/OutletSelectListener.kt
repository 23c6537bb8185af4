/*
 * Observes outlet selection and, for a non-null Outlet, requests a QR deep link for it. It stores
 * the outlet name on the view model and builds a DeeplinkQrPayload holding the outlet id. It then
 * posts a PostQrLinkGenerationLinkEvent on RxBus, tagged with ProfileViewModel's simple name and
 * Scope.CORE. The UI state becomes Eligible, or Denied when offline.
 */
package app.profile.ui

import androidx.lifecycle.Observer
import app.events.PostQrLinkGenerationLinkEvent
import app.glide.NetworkUtils
import app.model.Scope
import com.zenmelin.apisdk.repository.data.model.payload.DeeplinkQrPayload
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.profile.views.profile.ProfileFragment
import com.zenmelin.profile.views.profile.ProfileViewModel

class OutletSelectListener<T>(val fragment: ProfileFragment) : Observer<T> {
    override fun onChanged(o: T) {
        // A null value does nothing; any non-null value must be an Outlet for the cast to succeed.
        val selectedOutlet = o as Outlet?
        selectedOutlet?.run {
            val viewModel = fragment.viewModel
            val outletId = id.toString()
            val outletName = name.toString()
            // Rebind the disposables to the lifecycle if they were disposed earlier
            if (viewModel.autoDisposable.compositeDisposable.isDisposed) {
                viewModel.autoDisposable.bindLifecycle(viewModel.lifecycleOwner.lifecycle)
                // Deeplink subscriptions are restored before the request event is posted below.
                viewModel.subscribeToDeeplinkEvents()
            }
            viewModel.outletName = outletName
            val payload = DeeplinkQrPayload()
            payload.outletId = outletId
            // When offline, no request is posted and only Denied is emitted.
            if (NetworkUtils.isNetworkAvailable(viewModel.context)) {
                viewModel.mutableUiState.postValue(Eligible)
                RxBus.getInstance().post(PostQrLinkGenerationLinkEvent(payload, ProfileViewModel::class.java.simpleName, Scope.CORE))
            } else {
                viewModel.mutableUiState.postValue(Denied)
            }
        }
    }
}
