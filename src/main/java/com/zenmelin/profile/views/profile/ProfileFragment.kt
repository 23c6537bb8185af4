package com.zenmelin.profile.views.profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.ContextHolderD
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.support.dialog.BaseVmFragment
import app.support.dialog.MenuActionHandler
import com.zenmelin.core.data.DataStore
import app.events.GetUnreadMailCountEvent
import app.model.Scope
import app.glide.NetworkUtils
import app.profile.binding2.ProfileLayoutBindingBase2
import app.profile.ui.Cancelled
import app.profile.ui.Cleared
import app.profile.ui.Denied
import app.profile.ui.DrawerActionHandler
import app.profile.ui.Eligible
import app.profile.ui.Empty
import app.profile.ui.Failure
import app.profile.ui.Loading
import app.profile.ui.OutletSelectListener
import app.profile.ui.Pending
import app.profile.ui.ProfileState
import app.profile.ui.Refreshing
import app.profile.ui.Reset
import app.profile.ui.Hidden
import app.profile.ui.Shown
import app.profile.ui.Success
import app.profile.ui.SuccessSharedMessagesWithPaymentLink
import app.profile.ui.Timeout
import app.ui.dialog.BottomSheetDrawerDialog
import galvetro.TwoButtonDrawerModel
import galvetro.ItemListModel
import app.options.SupportOption
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.core.R as CoreR
import com.zenmelin.profile.R
import com.zenmelin.profile.views.aboutboost.AboutBoostFragment
import com.zenmelin.profile.views.businessinfo.BusinessInfoFragment
import com.zenmelin.profile.views.quavalia.QuavaLiaFragment
import com.zenmelin.profile.views.editprofile.EditProfileFragment
import com.clevertap.android.sdk.CleverTapAPI
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Profile screen that turns each ProfileState from the view model into a dialog, toast, navigation
 * or progress change. Each state keeps its own branch in handleState.
 */
class ProfileFragment :
    BaseVmFragment<ProfileLayoutBindingBase2, ProfileViewModel>(
        R.layout.fragment_profile, ProfileViewModel::class
    ) {

    lateinit var outlets: List<Outlet>
    private var started = false
    var outletNames: java.util.ArrayList<String>? = null

    override fun getLayoutId(): Int {
        return 8
    }

    override fun unbindListeners() {
    }

    override fun setupViews() {

        viewModel.lifecycleOwner = this

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        observeViewModel()

    }

    override fun onResume() {

        super.onResume()

    }

    override fun onStart() {

        super.onStart()

        // The disposables are bound to the lifecycle before the three subscriptions below are
        // made.
        val model = viewModel
        model.autoDisposable.bindLifecycle(model.lifecycleOwner.lifecycle)
        model.subscribeToProfileEvents()
        model.subscribeToUiEvents()
        model.subscribeToDeeplinkEvents()
        model.viewModelScope.launch { model.getMerchant() }
        if (!started) {
            started = true
        }

        // Publish the unread mail count kept in the preferences
        val unreadModel = viewModel
        val storeContext = unreadModel.context
        // The shared DataStore is created on first use from the view model context, and every
        // later start reuses it.
        if (DataStore.instance == null) {
            DataStore.instance = DataStore(storeContext)
        }
        val dataStore = DataStore.instance as DataStore
        val preferenceStore = dataStore.preferenceStore
        // If the key is missing, the count stays 0. Because getInt also defaults to 0, a fresh
        // install publishes a count of 0.
        var unreadMailCount = 0
        if (preferenceStore.prefs.contains("UNREAD_EMAIL")) {
            unreadMailCount = preferenceStore.prefs.getInt("UNREAD_EMAIL", 0)
        }
        // Shown hides the progress indicator in handleState before the stored count is published.
        unreadModel.mutableUiState.postValue(Shown)
        unreadModel.unreadMailCount.postValue(unreadMailCount)

        // Re-subscribe if the earlier subscriptions were disposed, then request the mail count
        val networkModel = viewModel
        if (networkModel.autoDisposable.compositeDisposable.isDisposed) {
            networkModel.autoDisposable.bindLifecycle(networkModel.lifecycleOwner.lifecycle)
            networkModel.subscribeToUiEvents()
        }
        // When offline, no mail-count request is posted. Denied is posted instead, which shows the
        // transparent dialog.
        if (NetworkUtils.isNetworkAvailable(networkModel.context)) {
            RxBus.getInstance().post(
                GetUnreadMailCountEvent(ProfileViewModel::class.java.simpleName, Scope.CORE)
            )
        } else {
            networkModel.mutableUiState.postValue(Denied)
        }

        if (!viewModel.uiState.hasObservers()) {
            observeViewModel()
        }

    }

    override fun onStop() {
        super.onStop()
    }

    fun observeViewModel() {

        // Both observers use viewLifecycleOwner, so they stop receiving once the view is
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state -> handleState(state) })

        DatabaseManager.getInstance(viewModel.context)
            .fetchMerchantOutlet()
            .observe(viewLifecycleOwner, Observer { list ->

                outletNames = ArrayList<String>()

                for (outlet in list) {
                    outlet.name?.let { name -> outletNames!!.add(element = name) }
                }

                outlets = ArrayList<Outlet>()
                outlets = list

            })
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The outlet found for outletId goes to OutletSelectListener. Observing uses
     * viewLifecycleOwner, so this needs the view to exist.
     */
    fun loadOutlet(outletId: Int) {

        DatabaseManager.getInstance(viewModel.context)
            .fetchMerchantOutletById(outletId)
            .observe(viewLifecycleOwner, OutletSelectListener(this))

    }

    // Reports a profile action to CleverTap together with the common device properties
    private fun logEvent(context: Context, eventName: String) {
        // The holder is created once from the first context passed. Contexts passed later are
        // ignored.
        if (AnalyticsRegistry.contextHolderD == null) {
            AnalyticsRegistry.contextHolderD = ContextHolderD(context)
        }
        val holder = AnalyticsRegistry.contextHolderD
        if (holder != null) {
            val appContext = holder.context
            // The CleverTap instance is created only once; later events reuse it.
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(appContext)
                CleverTapHolder.instance = CleverTapHolder()
            }
            val properties = HashMap<String, Any>()
            // The pattern uses a 12-hour clock with an AM/PM marker and no seconds, formatted in
            // the default locale.
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            properties["Date/Time"] = currentDate
            properties["Device OS "] = "Android"
            properties["Version"] = "2.0.52"
            // If no CleverTap instance is set, the safe call drops the event silently.
            CleverTapHolder.cleverTap?.pushEvent(eventName, properties)
        }
    }

    private fun handleState(state: ProfileState) {
        when (state) {

            is Refreshing -> {

                // The handler is built before the dialog exists, so it gets this holder. The
                // holder is filled in before show, so actions can reach the dialog.
                val dialogRef = Ref.ObjectRef<BottomSheetDrawerDialog?>()
                val helpLabel = getString(CoreR.string.how_can_we_help_label)
                val itemListModel = ItemListModel(
                    helpLabel,
                    "",
                    "",
                    null
                )
                val context = requireContext()
                val actionHandler = MenuActionHandler(this, dialogRef)
                val options = listOf(SupportOption.ENABLE_ALL)

                val bottomSheetDrawerDialog = BottomSheetDrawerDialog(
                    context, actionHandler, "TYPE_FOUR_BUTTON_DRAWER", options, itemListModel
                )

                // This must be set before show, or the handler would see an empty holder.
                dialogRef.element = bottomSheetDrawerDialog
                bottomSheetDrawerDialog.show()

                logEvent(requireContext(), "ACT_Profile_FAQ")
            }

            is Hidden -> {

                val receivePayment = getString(R.string.drawer_receive_payment)
                val paymentLink = getString(R.string.drawer_payment_link)
                val paymentLinkDetail = getString(R.string.drawer_payment_link_detail)
                val shareLink = getString(R.string.drawer_share_link)
                val enterAmount = getString(R.string.drawer_enter_amount)
                val linkModel = TwoButtonDrawerModel(
                    receivePayment, paymentLink, paymentLinkDetail, shareLink, enterAmount, null
                )
                val dialogRef = Ref.ObjectRef<BottomSheetDrawerDialog>()
                val context = requireContext()
                val actionHandler = DrawerActionHandler(this, dialogRef)

                val bottomSheetDrawerDialog =
                    BottomSheetDrawerDialog(context, actionHandler, "TYPE_BUSINESS_LINK", linkModel)

                // Same reason as above: the handler reads the dialog from this holder, so it is
                // filled before show.
                dialogRef.element = bottomSheetDrawerDialog
                bottomSheetDrawerDialog.show()

                logEvent(requireContext(), "ACT_Profile_PaymentLink")
            }

            is Shown -> {
                hideProgress()
            }

            is Eligible -> {
                showProgress()
            }

            is Reset -> {

                hideProgress()
                try {
                    val context = requireContext()
                    // The onboarding screen is looked up by name, so this only fails at run time
                    // if the class is absent. New-task plus clear-task drops the current back
                    // stack.
                    val onboardingClass = Class.forName("com.zenmelin.merchant.view.onboarding.OnboardingActivity")
                    val starter = Intent(context, onboardingClass)
                    starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(starter)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
                // Runs even when the class lookup failed, so the screen always closes on Reset.
                requireActivity().finish()

            }

            is Pending -> {
                hideProgress()
                val act: Activity = requireActivity()
                val message = getString(R.string.went_wrong)
                // Inflated with no parent because a toast view has none.
                val toastView: View = act.layoutInflater.inflate(CoreR.layout.custom_toast, null)

                val toast = Toast(act.applicationContext)
                toast.view = toastView
                toastView.findViewById<TextView>(CoreR.id.customToastText).text = message
                toast.duration = Toast.LENGTH_LONG
                toast.show()
            }

            is Loading -> {
                hideProgress()
                val act: Activity = requireActivity()
                val message = getString(R.string.went_wrong)
                val toastView: View = act.layoutInflater.inflate(CoreR.layout.custom_toast, null)

                val toast = Toast(act.applicationContext)
                toast.view = toastView
                toastView.findViewById<TextView>(CoreR.id.customToastText).text = message
                toast.duration = Toast.LENGTH_LONG
                toast.show()
            }

            is Denied -> {

                hideProgress()
                showTransparentDialog()
            }

            is Cleared -> {

                hideProgress()

                // Local broadcast, so only receivers registered in this process see it.
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))

            }

            is SuccessSharedMessagesWithPaymentLink -> {

                hideProgress()

                // An empty message opens no share sheet.
                if (state.generatedMessagesWithLink!!.length > 0) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, state.generatedMessagesWithLink)
                    shareIntent(shareIntent)
                }

            }

            is Success -> {
                // ProfileActivityHost picks the destination by the fragment's simple class name.
                ProfileActivityHost.startWithDestination(
                    requireActivity(),
                    AboutBoostFragment::class.java.simpleName
                )
            }

            is Empty -> {

                ProfileActivityHost.startWithDestination(
                    requireActivity(),
                    EditProfileFragment::class.java.simpleName
                )
                logEvent(requireContext(), "ACT_Profile_Edit")
            }

            is Failure -> {

                ProfileActivityHost.startWithDestination(
                    requireActivity(),
                    BusinessInfoFragment::class.java.simpleName
                )
            }

            is Cancelled -> {

                ProfileActivityHost.startWithDestination(
                    requireActivity(),
                    QuavaLiaFragment::class.java.simpleName
                )

                logEvent(requireContext(), "ACT_Profile_QuavaLia")
            }

            is Timeout -> {

                hideProgress()
                // Shows the message carried by the state instead of the generic error toast.
                Toast.makeText(
                    requireContext(),
                    state.timeoutMsg,
                    Toast.LENGTH_LONG
                ).show()

            }

            else -> {}
        }
    }

}
