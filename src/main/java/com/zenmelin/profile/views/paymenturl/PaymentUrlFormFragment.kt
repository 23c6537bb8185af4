/*
 * Runs the payment URL form. A text watcher publishes each typed amount to the view model and
 * flags amounts above 4999. Choosing an outlet builds a DeeplinkQrPayload from that outlet and the
 * view model's amount and remark, then sends it over RxBus as a PostQrLinkGenerationLinkEvent. The
 * matching acknowledgement event goes to PaymentUrlErrorObserver. onStart makes the bus
 * subscriptions on each start and attaches the outlet, merchant info and UI state observers once
 * per view; subscribedViewOwner and onDestroyView decide when they are attached again.
 */
package com.zenmelin.profile.views.paymenturl

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.model.payload.DeeplinkQrPayload
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.event.addTo
import app.support.dialog.BaseVmFragment
import app.broker.CentralizedEventBroker
import app.events.AckPostQrLinkGenerationLinkEvent
import app.events.PostQrLinkGenerationLinkEvent
import app.model.Scope
import com.zenmelin.core.utils.DecimalDigitsInputFilter
import app.glide.NetworkUtils
import com.zenmelin.profile.R
import app.profile.binding2.PaymentUrlBindingBase
import app.profile.events.MerchantInfoObserver
import app.profile.events.OutletListObserver
import app.profile.events.PaymentUrlDismissState
import app.profile.events.PaymentUrlErrorObserver
import app.profile.events.PaymentUrlEventObserver
import app.profile.events.PaymentUrlLoadingState
import app.profile.events.getMerchantInfoNoLc
import io.reactivex.rxjava3.core.BackpressureStrategy
import kotlinx.coroutines.launch

class PaymentUrlFormFragment : BaseVmFragment<PaymentUrlBindingBase, PaymentUrlViewModel>(
    R.layout.fragment_paymentform,
    PaymentUrlViewModel::class) {

    /**
     * Read by index in onOutletSelected. While it is null, a selection still sends a payload, and
     * both the outlet id and the saved outlet name become the text "null".
     */
    var outlets: List<Outlet>? = null
    var selectedNames: ArrayList<String>? = null
    /**
     * The view lifecycle owner the LiveData observers were last attached to. onStart compares it
     * by identity so it does not attach them twice to the same view.
     */
    private var subscribedViewOwner: LifecycleOwner? = null

    /*Publishes the typed amount and shows an error when it exceeds the maximum*/
    private val amountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Posted before any check, so the view model holds every edit, including values over
            // the limit.
            viewModel.amount?.postValue(s.toString())
            if (binding.editText.text != null && binding.editText.text.toString()
                    .isNotEmpty()
            ) {
                if (binding.editText.text?.trim()?.toString() != ".") {
                    // The test is strictly greater than 4999, so 4999 clears the message while
                    // 4999.5 or 5000 shows max_amount.
                    if (binding.editText.text.toString().toDouble() > 4999) {
                        binding.titleText.text = getString(R.string.max_amount)
                    } else binding.titleText.text = ""
                }
            } else binding.titleText.text = ""

        }
    }

    override fun setupViews() {
        // The fragment itself, not its view, is the owner that onStart binds the disposables and
        // bus subscriptions to.
        viewModel.lifecycleOwner = this
    }

    fun onOutletSelected(position: Int?) {
        position?.let {
            // Throws if position is outside the outlets list.
            val outletId = outlets?.get(it)?.id
            val stringOutLetId = outletId.toString()
            viewModel.outletName = outlets?.get(it)?.name.toString()
            val payload = DeeplinkQrPayload()
            payload.let {pl ->
                pl.outletId = stringOutLetId
                // Example: "RM 12.50" loses "RM" to give " 12.50", then loses all whitespace to
                // give "12.50". A null amount becomes "null".
                val amount = viewModel.amount?.value.toString()
                val formatAmount = amount.replace("RM", "")
                val removeSpace = formatAmount.replace("\\s".toRegex(), "")
                pl.amount = removeSpace
                pl.remark = viewModel.remark?.value.toString()

                // The dismiss state is posted before the event, and the event goes out only when a
                // network is available. The sender name it carries is PaymentUrlViewModel's simple
                // name.
                if (NetworkUtils.isNetworkAvailable(viewModel.context)){
                    viewModel.mutableUiState.postValue(PaymentUrlDismissState)
                    RxBus.getInstance().post(PostQrLinkGenerationLinkEvent(payload,
                        PaymentUrlViewModel::class.java.simpleName, Scope.CORE))
                } else viewModel.mutableUiState.postValue(PaymentUrlLoadingState)
            }
        }
    }

    override fun unbindListeners() {}
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.editText.addTextChangedListener(amountWatcher)
        // Assigning the array replaces any filters the field already had with this single one.
        binding.editText.filters = arrayOf(DecimalDigitsInputFilter(5, 2))
    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun onStart() {
        super.onStart()

        viewModel.autoDisposable.bindLifecycle(viewModel.lifecycleOwner.lifecycle)
        // Launched in viewModelScope, so it is cancelled when the view model is cleared, not when
        // the fragment stops.
        viewModel.viewModelScope.launch {
            viewModel.getMerchantInfoNoLc()
        }

        // Creates the shared event broker on first use
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(viewModel.context)
        }
        val broker = CentralizedEventBroker.instance as CentralizedEventBroker
        broker.subscribeQrLinkGenerationEvents(viewModel.lifecycleOwner)
            .addTo(viewModel.autoDisposable)

        // Handles the acknowledgement of the QR link generation
        RxBus.getInstance().toObservable(viewModel.lifecycleOwner, AckPostQrLinkGenerationLinkEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(PaymentUrlErrorObserver(viewModel))
            .addTo(viewModel.autoDisposable)

        // The bus subscriptions above are disposed at every stop and made again here; the
        // observers below are added once per view
        if (subscribedViewOwner === viewLifecycleOwner) return
        subscribedViewOwner = viewLifecycleOwner
        DatabaseManager.getInstance(viewModel.context).fetchMerchantOutlet().observe(viewLifecycleOwner, OutletListObserver(this))
        DatabaseManager.getInstance(viewModel.context).fetchMerchantInfo().observe(viewLifecycleOwner, MerchantInfoObserver(this))
        viewModel.uiState.observe(viewLifecycleOwner, PaymentUrlEventObserver(this))
    }
    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the next view, which has a new viewLifecycleOwner, gets its observers
        // attached in onStart.
        subscribedViewOwner = null
    }

    companion object {
        /**
         * The form's binding, for the observers and the outlet picker callback.
         */
        fun bindingOf(fragment: PaymentUrlFormFragment): PaymentUrlBindingBase = fragment.binding
    }
}
