/*
 * Wires up the login screen each time it starts. Login request and acknowledgement events on RxBus
 * are tied to the broker, the response subscriber and the state subscriber, and then push
 * registration and a device id are set up. The path depends on whether Google Play services report
 * success: if so it uses a Firebase token and topic subscription, and otherwise PushInitializer
 * with the token stored in DataStore. Each LoginState posted to the view model is routed by
 * handleUiState. On success that copies the mailbox and recent transactions into AppState and
 * replaces the task with HomeActivityHost.
 */
package com.zenmelin.merchant.view.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.core.R as CoreR
import app.support.dialog.BaseVmFragment
import com.zenmelin.core.data.DataStore
import app.broker.CentralizedEventBroker
import app.broker.LoginRequestSubscriber
import app.broker.LoginResponseSubscriber
import app.events.AckAuthLoginCredentialEvent
import app.events.AuthLoginCredentialEvent
import app.events.InvalidCredentialEvent
import app.state.AppState
import app.auth.databinding.AbstractLoginBinding
import app.merchant.login.state.ErrorState
import app.merchant.login.state.FcmTokenListener
import app.merchant.login.state.ForgotPasswordNavigator
import app.merchant.login.state.LoadingState
import app.merchant.login.state.LoginFailedState
import app.merchant.login.state.LoginIdleState
import app.merchant.login.state.LoginState
import app.merchant.login.state.LoginStateObserver
import app.merchant.login.state.LoginStateObserver2
import app.merchant.login.state.LoginSuccessListener
import app.merchant.login.state.LogoutObserver
import app.merchant.login.state.ServerOfflineState
import app.merchant.login.state.SuccessLoginState
import app.push.PushInitializer
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.myboost.merchantapp.R
import com.zenmelin.base.event.addTo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Login screen. On start it subscribes the login events, and it turns each LoginState into
 * progress, an error or a move to home.
 */
class LoginFragment :
    BaseVmFragment<AbstractLoginBinding, LoginViewModel>(
        R.layout.fragment_login,
        LoginViewModel::class
    ) {
    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun setupViews() {
        viewModel.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        // Subscribe the login events to the event bus for the view model's lifecycle
        val model = viewModel
        // autoDisposable follows the view model's lifecycleOwner; the composite subscription and
        // the second acknowledgement subscription are both added to it below.
        model.autoDisposable.bindLifecycle(model.lifecycleOwner.lifecycle)
        // The broker is created on first use as a single shared instance; the first fragment start
        // builds it with the view model's context.
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(model.mContext)
        }
        val broker = CentralizedEventBroker.instance as CentralizedEventBroker
        val lifecycleOwner = model.lifecycleOwner
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
            RxBus.getInstance().toObservable(lifecycleOwner, AuthLoginCredentialEvent::class.java)!!
                .subscribe(LoginRequestSubscriber(broker))
        )
        // Acknowledgement events are subscribed twice, here and at ackDisposable, so each one
        // reaches both LoginResponseSubscriber and LoginStateObserver2. BUFFER keeps every event
        // when a subscriber falls behind.
        compositeDisposable.add(
            RxBus.getInstance().toObservable(lifecycleOwner, AckAuthLoginCredentialEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(LoginResponseSubscriber)
        )
        compositeDisposable.addTo(model.autoDisposable)
        val ackDisposable = RxBus.getInstance()
            .toObservable(model.lifecycleOwner, AckAuthLoginCredentialEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(LoginStateObserver2(model))
        ackDisposable.addTo(model.autoDisposable)
        RxBus.getInstance().toObservable(model.lifecycleOwner, InvalidCredentialEvent::class.java)!!
            .subscribe(LogoutObserver)

        with(viewModel) {
            // Only a SUCCESS result takes the Firebase path; any other status uses PushInitializer
            // and the stored notification token.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS) {
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(
                    TaskExecutors.MAIN_THREAD, FcmTokenListener(this)
                )

                // deviceId is filled in later on an IO thread, so code that reads it right after
                // onStart may still see the earlier value.
                viewModelScope.launch(Dispatchers.IO) { deviceId = getAdId() }
                FirebaseMessaging.getInstance().subscribeToTopic(mContext.getString(R.string.topic))
                    .addOnCompleteListener(
                        TaskExecutors.MAIN_THREAD, LoginSuccessListener(this)
                    )
            } else {
                PushInitializer(mContext)
                if (DataStore.instance == null) {
                    DataStore.instance = DataStore(mContext)
                }
                storedToken = (DataStore.instance as DataStore).notificationToken
                // If token is null, toString gives the text "null" rather than a null deviceId.
                deviceId = PushInitializer.token.toString()
            }
        }

        // Clearing first keeps repeated starts on the same view from stacking LoginStateObserver
        // instances.
        viewModel.uiState.removeObservers(viewLifecycleOwner)
        viewModel.uiState.observe(viewLifecycleOwner, LoginStateObserver(this))
    }

    override fun unbindListeners() { }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Maps one LoginState to the UI; a null or unlisted state does nothing. On success the
         * mailbox and recent transactions go into AppState before home is launched, and
         * HomeActivityHost clears both on its first pause.
         */
        @JvmStatic
        fun handleUiState(fragment: LoginFragment, it: LoginState?) {
            when (it) {

                is SuccessLoginState -> fragment.apply {
                    hideProgress()
                    AppState.mailBox = it.mailBox
                    AppState.miniStatements = it.recentTransactions
                    HomeActivityHost.launch(requireActivity())
                }

                is LoadingState -> {
                    fragment.showProgress()
                }

                is ErrorState -> fragment.apply {
                    hideProgress()
                    showTransparentDialog()
                }

                is ServerOfflineState -> fragment.apply {
                    hideProgress()
                    requireActivity().let { mActivity ->
                        var msg: String =
                            getString(R.string.went_wrong) + " " + it.errorMsg + " is required"
                        val toastView: View =
                            mActivity.layoutInflater.inflate(CoreR.layout.custom_toast, null)
                        val customToast = Toast(mActivity.applicationContext)
                        // The toast shows the inflated custom_toast layout, with the message set
                        // on its customToastText view, for LENGTH_LONG.
                        customToast.view = toastView
                        toastView.findViewById<TextView>(CoreR.id.customToastText).text = msg
                        customToast.duration = Toast.LENGTH_LONG
                        customToast.show()
                    }
                }


                is LoginIdleState -> fragment.apply {
                    // Posted to the view so navigation runs after the current message; if the view
                    // is already gone, nothing is posted.
                    view?.post(ForgotPasswordNavigator(fragment))
                }
                is LoginFailedState -> fragment.apply {
                    // A failed login only hides progress; no message is shown here.
                    hideProgress()
                }
                else -> {}
            }
        }
    }
}
