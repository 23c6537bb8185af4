/*
 * Hosts the reset-password and forgot-password screen. onStart wires the view model's event
 * traffic and ties every subscription to autoDisposable. Request events from RxBus go to handlers
 * built around the shared CentralizedEventBroker. Ack events go both to a relay and to an observer
 * that is given the view model. The view model's uiState is observed once per view lifecycle
 * through ResetPasswordStateObserver, and the companion handleUiState turns a state into progress,
 * toasts, bottom-sheet dialogs or an unauthorized broadcast. The activity's header view is hidden
 * while the screen is started and shown again on pause.
 */
package com.zenmelin.profile.views.resetpassword

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.event.addTo
import com.zenmelin.core.R as CoreR
import app.broker.CentralizedEventBroker
import app.broker.AccountEventRelay
import app.broker.ModelEventBroker
import app.broker.ResetPasswordSubscriber
import app.broker.VerifyPasswordHandler
import app.events.AckPostForgotPasswordEvent
import app.events.AckPostVerifyPasswordEvent
import app.events.AckResetPasswordEvent
import app.events.PerformResetPasswordEvent
import app.events.PostVerifyPasswordEvent
import app.support.dialog.BaseVmFragment
import com.zenmelin.profile.R
import app.profile.binding2.AbstractResetPasswordBinding
import app.profile.resetpassword.state.EmailSentDialogCallback
import app.profile.resetpassword.state.FetchMerchantInfoCoroutine
import app.profile.resetpassword.state.ForgetPasswordEmailFailedState
import app.profile.resetpassword.state.ForgetPasswordEmailSentState
import app.profile.resetpassword.state.ForgetPasswordErrorObserver
import app.profile.resetpassword.state.ForgetPasswordResultObserver
import app.profile.resetpassword.state.ForgetPasswordStatusObserver
import app.profile.resetpassword.state.IdleState
import app.profile.resetpassword.state.IncorrectPasswordDialogCallback
import app.profile.resetpassword.state.InvalidEmailState
import app.profile.resetpassword.state.InvalidPasswordState
import app.profile.resetpassword.state.LoadingState
import app.profile.resetpassword.state.ResetPasswordClickListener
import app.profile.resetpassword.state.ResetPasswordState
import app.profile.resetpassword.state.ResetPasswordStateObserver
import app.profile.resetpassword.state.ResetPasswordSuccessDialogCallback
import app.profile.resetpassword.state.SuccessState
import app.profile.resetpassword.state.TimeoutState
import app.profile.resetpassword.state.UnauthorizedState
import app.ui.dialog.BottomSheetDrawerDialog
import galvetro.ItemListModel
import galvetro.TwoButtonDrawerModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ResetPasswordFragment : BaseVmFragment<AbstractResetPasswordBinding, ResetPasswordViewModel>(R.layout.fragment_reset_password, ResetPasswordViewModel::class) {

    /**
     * Remembers the view lifecycle owner that uiState is already observed with, so repeated
     * onStart calls do not add a second observer for the same view.
     */
    private var uiStateObservedOwner: LifecycleOwner? = null

    override fun unbindListeners() {

    }

    override fun setupViews() {
        // The fragment itself, not its view lifecycle, becomes the owner that onStart uses for
        // every RxBus subscription and for binding autoDisposable.
        viewModel.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(ResetPasswordClickListener(this))
    }

    override fun onPause() {
        super.onPause()
        // Undoes the hiding done at the end of onStart, so the header is back whenever this screen
        // leaves the foreground.
        requireActivity().findViewById<View>(R.id.header).visibility = View.VISIBLE
    }

    override fun getVariableId(): Int = 30

    override fun getLayoutId(): Int = 8
    override fun onStart() {
        super.onStart()

        viewModel.apply {
            // autoDisposable collects every subscription made below through addTo, and it is bound
            // to lifecycleOwner's lifecycle here, before any of them is made.
            autoDisposable.bindLifecycle(lifecycleOwner.lifecycle)
            // This runs again on every onStart. It uses viewModelScope rather than a fragment
            // scope, so it is not cancelled when the fragment stops. The object is invoked as a
            // function with the view model.
            viewModelScope.launch { FetchMerchantInfoCoroutine(this@apply)() }

            // Reset password request/ack relay through the central broker
            if (CentralizedEventBroker.instance == null) {
                // The broker is a lazily created singleton. The same guard is repeated before each
                // of the three flows below, so each section reads the instance current at that
                // point and the non-null cast is not reached with null.
                CentralizedEventBroker.instance = CentralizedEventBroker(context)
            }
            val resetPasswordBroker = CentralizedEventBroker.instance as CentralizedEventBroker
            val resetPasswordDisposables = CompositeDisposable()
            // Reset requests go to ResetPasswordSubscriber, which wraps the broker. The two
            // subscriptions are grouped in one CompositeDisposable, which is then added to
            // autoDisposable as a whole.
            resetPasswordDisposables.add(RxBus.getInstance().toObservable(lifecycleOwner, PerformResetPasswordEvent::class.java)!!
                .subscribe(ResetPasswordSubscriber<Any>(resetPasswordBroker)))
            // Acks are converted to a Flowable with BUFFER, so none are dropped when
            // ModelEventBroker consumes them more slowly than they arrive.
            resetPasswordDisposables.add(RxBus.getInstance().toObservable(lifecycleOwner, AckResetPasswordEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(ModelEventBroker))
            resetPasswordDisposables.addTo(autoDisposable)

            // This is a second, independent subscription to the same ack type, so each
            // AckResetPasswordEvent reaches both ModelEventBroker and ForgetPasswordErrorObserver,
            // which is given the view model.
            RxBus.getInstance().toObservable(lifecycleOwner, AckResetPasswordEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(ForgetPasswordErrorObserver(this))
                .addTo(autoDisposable)

            // Forgot password flow
            if (CentralizedEventBroker.instance == null) {
                CentralizedEventBroker.instance = CentralizedEventBroker(context)
            }
            val forgotPasswordBroker = CentralizedEventBroker.instance as CentralizedEventBroker
            // The broker subscribes to forgot-password events itself and returns the disposable,
            // which goes into autoDisposable like the rest.
            forgotPasswordBroker.subscribeForgotPasswordEvents(lifecycleOwner).addTo(autoDisposable)

            // Results of the forgot-password request reach ForgetPasswordResultObserver, again
            // buffered rather than dropped.
            RxBus.getInstance().toObservable(lifecycleOwner, AckPostForgotPasswordEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(ForgetPasswordResultObserver(this))
                .addTo(autoDisposable)

            // Verify password request/ack relay through the central broker
            if (CentralizedEventBroker.instance == null) {
                CentralizedEventBroker.instance = CentralizedEventBroker(context)
            }
            val verifyPasswordBroker = CentralizedEventBroker.instance as CentralizedEventBroker
            val verifyPasswordDisposables = CompositeDisposable()
            // Unlike the reset flow, the verify events stay plain Observables with no backpressure
            // conversion.
            verifyPasswordDisposables.add(RxBus.getInstance().toObservable(lifecycleOwner, PostVerifyPasswordEvent::class.java)!!
                .subscribe(VerifyPasswordHandler<Any>(verifyPasswordBroker)))
            verifyPasswordDisposables.add(RxBus.getInstance().toObservable(lifecycleOwner, AckPostVerifyPasswordEvent::class.java)!!
                .subscribe(AccountEventRelay))
            verifyPasswordDisposables.addTo(autoDisposable)

            // As with the reset ack, each AckPostVerifyPasswordEvent goes both to
            // AccountEventRelay and to this observer.
            RxBus.getInstance().toObservable(lifecycleOwner, AckPostVerifyPasswordEvent::class.java)!!
                .subscribe(ForgetPasswordStatusObserver(this))
                .addTo(autoDisposable)
        }

        // onStart runs on every return to the foreground, but the view lifecycle owner only
        // changes when the view is recreated. Observing again with the same owner would add a
        // duplicate observer, and LiveData removes the old observer itself when the old view
        // lifecycle is destroyed.
        if (uiStateObservedOwner !== viewLifecycleOwner) {
            uiStateObservedOwner = viewLifecycleOwner
            viewModel.uiState.observe(viewLifecycleOwner, ResetPasswordStateObserver(this))
        }

        // Uses a safe call, so a detached fragment skips the hide instead of throwing as
        // requireActivity would.
        activity?.findViewById<View>(R.id.header)?.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object  {
        /**
         * Maps one ui state to feedback. LoadingState shows progress, and every other handled
         * state hides it first. States not listed fall to the empty else branch and change
         * nothing.
         */
        fun handleUiState(fragment: ResetPasswordFragment, state: ResetPasswordState) {
            when (state) {
                is LoadingState -> {
                    fragment.showProgress()
                }

                // Matched by equality, not by type like the other branches.
                IdleState -> {
                    fragment.hideProgress()
                }

                is InvalidEmailState -> {
                    fragment.hideProgress()
                    fragment.showTransparentDialog()
                }

                is TimeoutState -> {
                    fragment.hideProgress()
                    // The toast text comes from the state itself, not from a string resource.
                    Toast.makeText(fragment.requireContext(), state.timeoutMsg, Toast.LENGTH_LONG).show()
                }

                is SuccessState -> {
                    fragment.hideProgress()
                    val msgModel = ItemListModel(fragment.getString(R.string.completed),
                        fragment.getString(R.string.password_reset_successful),
                        fragment.getString(R.string.password_reset_successful_msg),null)
                    // The holder starts empty because the callback must be passed to the dialog's
                    // constructor before the dialog exists. Setting element afterwards lets the
                    // callback reach this dialog once it is shown.
                    val bottomSheetDrawerDialog = Ref.ObjectRef<BottomSheetDrawerDialog?>()
                    bottomSheetDrawerDialog.element = null
                    val dialog = BottomSheetDrawerDialog(fragment.requireContext(),
                        ResetPasswordSuccessDialogCallback(fragment,bottomSheetDrawerDialog),"TYPE_ROUNDED_BUTTON_DRAWER",msgModel)
                    bottomSheetDrawerDialog.element = dialog
                    dialog.show()
                }

                is InvalidPasswordState -> {
                    fragment.hideProgress()
                    // Two buttons, retry and forget password, with IncorrectPasswordDialogCallback
                    // receiving the same kind of holder, set after construction.
                    val msgModel =  TwoButtonDrawerModel(fragment.getString(R.string.error),
                        fragment.getString(R.string.incorrect_password),
                        fragment.getString(R.string.incorrect_password_msg),
                        fragment.getString(R.string.retry),
                        fragment.getString(R.string.forget_password),null)
                    val bottomSheetDrawerDialog = Ref.ObjectRef<BottomSheetDrawerDialog?>()
                    bottomSheetDrawerDialog.element = null
                    val dialog = BottomSheetDrawerDialog(fragment.requireContext(),
                        IncorrectPasswordDialogCallback(fragment,bottomSheetDrawerDialog),"TYPE_TWO_BUTTON_DRAWER",msgModel)
                    bottomSheetDrawerDialog.element = dialog
                    dialog.show()
                }

                is ForgetPasswordEmailSentState -> {
                    fragment.hideProgress()
                    val email = state.emailAddress
                    val msgModel = ItemListModel(fragment.getString(R.string.confirmation),
                        fragment.getString(R.string.check_email),
                        fragment.getString(R.string.check_email_instruction, email),null)
                    val bottomSheetDrawerDialog = Ref.ObjectRef<BottomSheetDrawerDialog?>()
                    bottomSheetDrawerDialog.element = null
                    val dialog = BottomSheetDrawerDialog(fragment.requireContext(),
                        EmailSentDialogCallback(fragment,bottomSheetDrawerDialog),"TYPE_ROUNDED_BUTTON_DRAWER",msgModel)
                    bottomSheetDrawerDialog.element = dialog
                    dialog.show()
                }

                is ForgetPasswordEmailFailedState -> {
                    fragment.hideProgress()

                    // A custom-layout toast rather than a plain one: the shared layout is
                    // inflated, its text view is filled with the generic error string, and it is
                    // shown long.
                    with(fragment.requireActivity()) {
                        val message = fragment.getString(R.string.went_wrong)
                        val layout = layoutInflater.inflate(CoreR.layout.custom_toast, null)
                        val toast = Toast(applicationContext)
                        toast.view = layout
                        layout.findViewById<TextView>(CoreR.id.customToastText).text = message
                        toast.duration = Toast.LENGTH_LONG
                        toast.show()
                    }
                }

                is UnauthorizedState -> {
                    fragment.hideProgress()
                    // The screen does not handle the unauthorized case itself; it announces it
                    // with a local broadcast that only receivers registered for this action inside
                    // the app will get.
                    LocalBroadcastManager.getInstance(fragment.requireContext())
                        .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
                }

                else -> {}
            }
        }
    }

}
