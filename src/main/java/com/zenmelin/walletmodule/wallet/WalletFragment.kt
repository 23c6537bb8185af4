/*
 * Drives the wallet home from view-model events. onActivityCreated wires the refresh gesture, the
 * state observer and the tutorial strip. It then binds the view model's disposables to this
 * fragment's lifecycle, subscribes and asks for a refresh. handleEvent turns each WalletEvent into
 * a screen action. showLandingData stores the outlet list and balance in fields that the outlet
 * picker, selectOutlet and the card read later, and it rebuilds the transaction and mail lists.
 * The listener and callback classes receive this fragment and call back into its public members.
 */
package com.zenmelin.walletmodule.wallet

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.glide.DateUtils
import app.qr.databinding.WalletLayoutBinding
import app.qr.result.QrResultInfo
import app.support.dialog.BaseVmFragment
import app.ui.drawer.PaymentSuccessDrawer
import app.wallet.ui.HideProgress
import app.wallet.ui.OnClickMiniTransaction
import app.wallet.ui.OutletSelectionListener
import app.wallet.ui.QuavaLiaAdapter
import app.wallet.ui.ReceiptDialogCallback
import app.wallet.ui.ShowAllOutlets
import app.wallet.ui.ShowDefaultState
import app.wallet.ui.ShowLandingHomeData
import app.wallet.ui.ShowMailBoxDetailsScreen
import app.wallet.ui.ShowOutletList
import app.wallet.ui.ShowPermissionDenied
import app.wallet.ui.ShowPermissionGranted
import app.wallet.ui.ShowPermissionRequest
import app.wallet.ui.ShowProgress
import app.wallet.ui.ShowReceiptLoading
import app.wallet.ui.SwipeRefreshListener
import app.wallet.ui.Timeout
import app.wallet.ui.TutorialScreen
import app.wallet.ui.WalletEvent
import app.wallet.ui.WalletStateObserver
import com.zenmelin.apisdk.repository.data.remote.model.LatestEmail
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.profile.views.profile.ProfileActivityHost
import com.zenmelin.profile.views.quavalia.QuavaLiaDetails
import com.zenmelin.support.view.history.SubmittedTicketsActivityHost
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.tutorial.TutorialWalletActivity
import f.a.j.i.transaction.TransactionAdapter
import f.a.j.i.tutorial.TutorialAdapter
import galvetro.LocationModel
import galvetro.PaymentStatus
import kotlin.jvm.internal.Ref

/**
 * Wallet home: the selected outlet's card, recent transactions and business mail from the
 * landing-home data. Its listeners and observers live in app.wallet.ui.
 */
class WalletFragment : BaseVmFragment<WalletLayoutBinding, WalletViewModel>(
    R.layout.fragment_wallet, WalletViewModel::class
) {
    /**
     * Rebuilt from each landing-home payload, in payload order; picker positions index into this
     * list.
     */
    var outletListObject: ArrayList<Outlet>? = null
    var hasSingleOutlet = false
    var walletValue: Double? = null
    var merchantProfileName: String? = null
    /**
     * Sent as PREFILL_MESSAGE by submitIssue; nothing in this class assigns it, so it stays null
     * unless set from outside.
     */
    var ticketPrefillMessage: String? = null

    override fun getLayoutId(): Int = 8

    override fun getVariableId(): Int = 30

    override fun setupViews() {
        // The fragment itself, not viewLifecycleOwner, becomes the owner; onActivityCreated binds
        // autoDisposable to this same lifecycle.
        viewModel.lifecycleOwner = this
    }

    override fun unbindListeners() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        // Observed with viewLifecycleOwner, so no state reaches a destroyed view.
        viewModel.uiStateLive.observe(viewLifecycleOwner, WalletStateObserver(this))
        // Titles and images are paired by index; getResourceId returns 0 where the image array has
        // no resource at that index.
        val images = resources.obtainTypedArray(R.array.tutorial_images)
        binding.itemRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.itemRecycler.adapter = TutorialAdapter(viewModel,
            resources.getStringArray(R.array.tutorial_title).mapIndexed { index, title ->
                QrResultInfo(title, images.getResourceId(index, 0), null)
            }, requireContext())
        // mapIndexed runs eagerly, so every resource id has been read before the typed array is
        // recycled.
        images.recycle()
        // The lifecycle is bound first so the subscriptions added next are disposed with it, and
        // the refresh goes out only after its replies have listeners.
        viewModel.autoDisposable.bindLifecycle(viewModel.lifecycleOwner.lifecycle)
        viewModel.subscribeToEvents()
        viewModel.refreshWallet()
    }

    fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Stores the outlet at position as the selected one.
     */
    fun selectOutlet(position: Int) {
        // An out-of-range position throws IndexOutOfBoundsException; a null list saves null as the
        // selection.
        viewModel.saveSelectedOutlet(outletListObject?.get(position))
    }

    /**
     * Shows the outlet's wallet on the card: the merchant name, the outlet and its balance.
     */
    fun updateWalletInfo(name: String, outlet: Outlet) {
        // LocationModel carries wallet data here: city holds the formatted balance, postalCode the
        // lastUpdated text, and active is true only for two or more outlets. A null currency and
        // balance format as "" and 0.0.
        binding.setParent(
            LocationModel(
                locationName = name,
                addressLine = outlet.name,
                city = viewModel.formatAmount(MiniStatementInfo(outlet.currencyType.orEmpty(), outlet.walletValue ?: 0.0)),
                postalCode = outlet.lastUpdated,
                active = (outletListObject?.size ?: 0) > 1
            )
        )
    }

    /**
     * Events whose payload is null do nothing; event types not listed fall through to the empty
     * else.
     */
    fun handleEvent(event: WalletEvent) {
        when (event) {
            is ShowLandingHomeData -> event.merchantInfo?.let { showLandingData(it) }
            is ShowProgress -> showProgress()
            is ShowAllOutlets, is ShowOutletList -> showOutletPicker(
                OutletSelectionListener(this),
                ArrayList(outletListObject.orEmpty().map { it.name.orEmpty() })
            )
            is OnClickMiniTransaction -> event.miniStatementInfo?.let { showTransaction(it) }
            is TutorialScreen ->
                startActivity(Intent(requireContext(), TutorialWalletActivity::class.java))
            is HideProgress -> WalletActivityHost.startHost(
                requireActivity(), Intent().putExtra("DYNAMIC_QR", true)
            )
            is ShowReceiptLoading -> WalletActivityHost.startHost(requireActivity(), null)
            is ShowMailBoxDetailsScreen -> event.id?.let {
                // The first argument is the simple class name, "QuavaLiaDetails", and the mail id
                // goes with it.
                ProfileActivityHost.startWithQuavaLia(QuavaLiaDetails::class.java.simpleName, requireActivity(), it)
            }
            is ShowPermissionGranted -> submitIssue()
            is ShowPermissionDenied ->
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 300)
            is ShowPermissionRequest -> {
                // Progress is hidden before the dialog opens, so the two do not overlap.
                hideProgress()
                showTransparentDialog()
            }
            is Timeout -> {
                hideProgress()
                Toast.makeText(requireContext(), event.timeoutMsg, Toast.LENGTH_LONG).show()
            }
            is ShowDefaultState -> {
                hideProgress()
                // ShowDefaultState shows the general error toast after hiding progress.
                Toast.makeText(requireContext(), getString(R.string.went_wrong), Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    /**
     * Runs again on every landing-home payload: fields, card and both lists are replaced, not
     * merged.
     */
    private fun showLandingData(info: MerchantInfo) {
        hideProgress()
        merchantProfileName = info.merchantProfileName
        walletValue = info.walletValue
        // A null outlet list becomes empty, so the checks below see a size of 0 instead of null.
        outletListObject = ArrayList(info.outlet.orEmpty())
        hasSingleOutlet = outletListObject?.size == 1
        binding.setCurrencyCode(info.currencyType)
        // The sort mode is given the outlet count.
        binding.setSortMode(outletListObject?.size ?: 0)
        val selectedId = viewModel.getSelectedOutlet()?.id
        // The saved outlet is kept if its id is still present, otherwise the first outlet is used.
        // With saved id 7, ids [3, 7] pick 7 and ids [3, 5] pick 3; an empty list saves null and
        // leaves the card unchanged.
        val outlet = outletListObject?.firstOrNull { it.id == selectedId } ?: outletListObject?.firstOrNull()
        viewModel.saveSelectedOutlet(outlet)
        if (outlet != null) {
            viewModel.setTitle(outlet.name.orEmpty())
            updateWalletInfo(info.merchantProfileName.orEmpty(), outlet)
        }
        // New adapters are made each time, so the lists show only the latest payload.
        binding.walletList.layoutManager = LinearLayoutManager(requireContext())
        binding.walletList.adapter = TransactionAdapter(
            viewModel, ArrayList(info.recentTransactions.orEmpty()), requireContext()
        )
        binding.transactionRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.transactionRecycler.adapter = QuavaLiaAdapter(
            viewModel, ArrayList<LatestEmail>(info.mailBox?.latestMails.orEmpty()), requireContext()
        )
    }

    private fun showTransaction(info: MiniStatementInfo) {
        // PaymentStatus takes its values by position, so their order has to match its constructor;
        // the recipient alias is shown after a fixed masked prefix.
        val paymentStatus = PaymentStatus(
            getString(R.string.total_amount),
            viewModel.formatAmount(info),
            getString(R.string.payment_received),
            info.description.orEmpty(),
            getString(R.string.share),
            getString(R.string.submit_issues),
            info.boostRefNo,
            info.recipientName.orEmpty(),
            "+XX XX XXX ${info.recipientAlias.orEmpty()}",
            info.invoiceNumber.orEmpty(),
            info.outletName.orEmpty(),
            info.transactionDate?.let { DateUtils.formatDisplayString(it) },
            info.remark.orEmpty()
        )
        // The callback reaches the drawer through this reference once the drawer exists.
        val drawerRef = Ref.ObjectRef<PaymentSuccessDrawer?>()
        val drawer = PaymentSuccessDrawer(
            requireContext(), ReceiptDialogCallback(this, info, drawerRef), paymentStatus
        )
        // The reference is filled before show(), so the callback finds the drawer by the time the
        // user can act on it.
        drawerRef.element = drawer
        drawer.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 300 pairs this with the request in handleEvent; an empty result array, which a
        // cancelled request gives, submits nothing.
        if (requestCode == 300 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            submitIssue()
        }
    }

    /**
     * Opens the ticket form prefilled with the payment's reference, as the history screen does.
     */
    private fun submitIssue() {
        // Same extras as the ticket form expects from a transaction detail: not from onboarding,
        // with the prefill text and a redirect flag.
        val intent = Intent(requireContext(), SubmittedTicketsActivityHost::class.java)
        intent.putExtra("isFromOnboarding", false)
        intent.putExtra("PREFILL_MESSAGE", ticketPrefillMessage)
        intent.putExtra("REDIRECT_FROM_TRANSACTION_DETAIL", true)
        startActivity(intent)
    }
}
