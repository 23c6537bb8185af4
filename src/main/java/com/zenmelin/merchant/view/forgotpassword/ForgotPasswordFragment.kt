/*
 * Drives the forgot-password screen. On each start it ties the view model's disposables to its
 * lifecycle, subscribes the shared event broker and an RxBus stream of AckPostForgotPasswordEvent,
 * and observes uiState once per view lifecycle. uiState changes go to ForgotPasswordStateObserver,
 * and handleUiState maps each state to a screen action: toggling progress, showing a timeout
 * toast, opening a confirmation sheet naming the entered email, or showing a transparent dialog on
 * error.
 */
package com.zenmelin.merchant.view.forgotpassword

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.event.addTo
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext
import app.broker.CentralizedEventBroker
import app.events.AckPostForgotPasswordEvent
import app.support.dialog.BaseVmFragment
import app.auth.databinding.ForgotPasswordBinding
import f.a.e.i.forgotpassword.ForgotPasswordDrawerListener
import f.a.e.i.forgotpassword.ForgotPasswordErrorState
import f.a.e.i.forgotpassword.ForgotPasswordEventObserver
import f.a.e.i.forgotpassword.ForgotPasswordIdleState
import f.a.e.i.forgotpassword.ForgotPasswordLoadingState
import f.a.e.i.forgotpassword.ForgotPasswordSentState
import f.a.e.i.forgotpassword.ForgotPasswordState
import f.a.e.i.forgotpassword.ForgotPasswordStateObserver
import f.a.e.i.forgotpassword.ForgotPasswordTimeoutState
import app.ui.dialog.BottomSheetDrawerDialog
import galvetro.ItemListModel
import com.myboost.merchantapp.R
import io.reactivex.rxjava3.core.BackpressureStrategy
import kotlin.jvm.internal.Ref

class ForgotPasswordFragment : BaseVmFragment<ForgotPasswordBinding, ForgotPasswordViewModel>(
    R.layout.fragment_forgot_password,
    ForgotPasswordViewModel::class
) {
    /**
     * Records which view lifecycle already has the uiState observer, so restarting with the same
     * view does not register a second one.
     */
    private var uiStateObservedOwner: LifecycleOwner? = null

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30;
    }

    override fun setupViews() {
        viewModel.also {
            // The view model's lifecycleOwner is the fragment itself, not its view, so the
            // subscriptions made in onStart follow the fragment's lifecycle.
            it.lifecycleOwner = this
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        viewModel.apply {
            autoDisposable.bindLifecycle(lifecycleOwner.lifecycle)
            // CentralizedEventBroker is a lazily created singleton; the first fragment to start
            // builds it with its context.
            if (CentralizedEventBroker.instance == null)
                CentralizedEventBroker.instance = CentralizedEventBroker(context)
            (CentralizedEventBroker.instance as CentralizedEventBroker)
                .subscribeForgotPasswordEvents(lifecycleOwner)
                .addTo(autoDisposable)
            // The !! throws if RxBus returns no observable. BUFFER keeps every acknowledgement
            // event until ForgotPasswordEventObserver takes it.
            RxBus.getInstance().toObservable(
                lifecycleOwner, AckPostForgotPasswordEvent::class.java
            )!!.toFlowable(BackpressureStrategy.BUFFER).subscribe(
                    ForgotPasswordEventObserver(this)
                ).addTo(autoDisposable)
        }

        // A view recreated after onDestroyView has a different viewLifecycleOwner, so the observer
        // is added again for that view.
        if (uiStateObservedOwner !== viewLifecycleOwner) {
            uiStateObservedOwner = viewLifecycleOwner
            viewModel.uiState.observe(viewLifecycleOwner, ForgotPasswordStateObserver(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun unbindListeners() { }

    companion object {
        internal fun handleUiState(fragment: ForgotPasswordFragment, it: ForgotPasswordState?) {
            when(it) {
                is ForgotPasswordSentState -> {
                    // The sent state shows the progress indicator, while the loading state below
                    // hides it and opens the confirmation sheet.
                    fragment.showProgress()
                }
                is ForgotPasswordIdleState -> {
                    fragment.hideProgress()
                }
                is ForgotPasswordTimeoutState -> {
                    fragment.hideProgress()
                    Toast.makeText(
                        fragment.requireContext(), it.timeoutMsg, Toast.LENGTH_LONG
                    ).show()
                }
                is ForgotPasswordLoadingState -> {
                    fragment.hideProgress()

                    // The email is read from the input field rather than the view model's email
                    // LiveData, so the sheet shows exactly what is on screen.
                    val email = fragment.requireView().findViewById<TextInputEdittext>(com.zenmelin.merchant.R.id.etEmailAddress).text.toString()

                    // Filled with the dialog once created, so the listener can reach it
                    val dialogRef = Ref.ObjectRef<BottomSheetDrawerDialog?>()

                    // Holds the title, heading and instruction text, with the email formatted into
                    // the instruction string; the fourth argument is left null.
                    val state = ItemListModel(fragment.getString(R.string.confirmation),
                        fragment.getString(R.string.check_email),
                        fragment.getString(R.string.check_email_instruction, email),
                        null)

                    val dialog = BottomSheetDrawerDialog(
                        fragment.requireContext(), ForgotPasswordDrawerListener(fragment, dialogRef), "TYPE_ROUNDED_BUTTON_DRAWER", state)
                    dialogRef.element = dialog

                    dialog.show()
                }
                is ForgotPasswordErrorState -> {
                    fragment.hideProgress()
                    fragment.showTransparentDialog()
                }
                else -> Unit
            }
        }
    }
}
