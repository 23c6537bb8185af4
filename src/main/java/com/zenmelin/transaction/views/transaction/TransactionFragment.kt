/*
 * Builds the transaction screen and drives it from the view model's LiveData and from RxBus
 * events. On activity creation it wires a two-page pager to its tabs, posts the today and
 * yesterday labels, opens the tutorial on the first visit, and attaches observer classes built
 * with this fragment to the view model's outlet, state and refresh streams. On each start it
 * subscribes to daily settlement and wallet balance bus events, then posts a wallet balance
 * request. State values reach the companion's handleEvent, which maps each TransactionState to one
 * UI action, such as toggling the summary through updateExpandState or opening the calendar
 * drawer.
 */
package com.zenmelin.transaction.views.transaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.ContextHolderD
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.viewmodel.BaseViewModel
import com.zenmelin.core.data.DataStore
import app.broker.GeneralEventForwarder
import app.broker.CentralizedEventBroker
import app.broker.WalletBalanceSubscriber
import app.events.AckGetDailySettlementEvent
import app.events.AckGetWalletBalanceEvent
import app.events.GetWalletBalanceEvent
import app.support.dialog.BaseVmFragment
import com.zenmelin.transaction.R
import app.transaction.adapter.TabFragmentAdapter
import app.transaction.databinding.TransactionBindingBase
import app.transactionhistory.state.TransactionHistoryFragment
import com.zenmelin.transaction.views.shared.TransactionSharedViewModel
import app.transaction.statement.state.SettlementStatementFragment
import app.ui.dialog.BottomSheetDrawerDialog
import galvetro.CalendarSelectionModel
import galvetro.TransactionCalendarDrawerModel
import com.zenmelin.walletmodule.tutorial.TutorialTransactionActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.transaction_fragment.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.zenmelin.base.event.addTo
import f.a.h.h.transaction.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Hosts the history and statement tabs, the today and yesterday labels and the outlet observers;
 * the companion's handleEvent turns each TransactionState into one UI action.
 */
class TransactionFragment : BaseVmFragment<TransactionBindingBase, TransactionViewModel>(R.layout.transaction_fragment, TransactionViewModel::class) {

    var selectedTabIndex = 0
    var isReady: Boolean = false
    /**
     * Read by updateExpandState; each TransactionStateError flips it before that call.
     */
    var isExpanded: Boolean = false
    var isLoading: Boolean = false
    /**
     * This field lives as long as the fragment instance, so the yesterday label is posted only on
     * the first onActivityCreated, not again when the view is recreated.
     */
    var yesterdayShown = false
    /**
     * When true, onActivityCreated leaves the yesterday date label as it is instead of resetting
     * it to yesterday's date.
     */
    var isCustomDate: Boolean = false

  /**
   * Koin's sharedViewModel scopes this to the host activity, so its message LiveData is shared
   * with other fragments of that activity.
   */
  val sharedViewModel: TransactionSharedViewModel by sharedViewModel()

  lateinit var viewPagerAdapter: TabFragmentAdapter
  /**
   * It is assigned in onActivityCreated and read when a TransactionStateLoaded opens the calendar
   * drawer; a read before the assignment throws UninitializedPropertyAccessException.
   */
  lateinit var mCalendarSelectionModel: CalendarSelectionModel
  val maxRecords = 60
  var selectedOutletName = ""
  val tabTitles = ArrayList<String>()

  /**
   * The view model's loaders observe and remove observers with this owner, so it must be set
   * before loadMerchantInfo or any other loader runs.
   */
  override fun setupViews() {
    val model: BaseViewModel = viewModel
    model.lifecycleOwner = viewLifecycleOwner
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val model = viewModel

    // The observers are attached only further down, but LiveData hands its latest value to each
    // new observer, so values posted by this load still reach them.
    model.loadMerchantInfo()

    val fragmentActivity = requireActivity()
    // Page 0 is the history and page 1 the statement, as TransactionTabListener treats the tabs;
    // transaction_tab_titles must list its titles in the same order.
    val fragments = arrayListOf<Fragment>(TransactionHistoryFragment(), SettlementStatementFragment())
    viewPagerAdapter = TabFragmentAdapter(fragmentActivity, fragments)
    mCalendarSelectionModel = CalendarSelectionModel("", "", "", "", "INITIAL")
    val pager = binding.viewPager
    pager.adapter = viewPagerAdapter
    // Turns off the pager's own saved-state handling, so a recreated view does not restore the
    // previous page position.
    pager.isSaveEnabled = false

    binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
    if (!yesterdayShown) {
      yesterdayShown = true
      val transactionViewModel = viewModel
      transactionViewModel.yesterdayLabelLiveData.postValue(transactionViewModel.context.getString(R.string.yesterday))
    }

    val tabTitles = resources.getStringArray(R.array.transaction_tab_titles)
    // TabLayoutMediator asks TabTitleBinder for a title at each pager position, so the array
    // length must cover both pages.
    TabLayoutMediator(binding.tabs, binding.viewPager, TabTitleBinder(tabTitles)).attach()
    binding.tabs.addOnTabSelectedListener(TransactionTabListener(this))
    val context = viewModel.context

    // DataStore.instance is created with the view model's context on first use and reused after
    // that.
    if (DataStore.instance == null) {
      DataStore.instance = DataStore(context)
    }
    val dataStore = DataStore.instance as DataStore
    val preferenceStore = dataStore.preferenceStore
    var transactionCount = 0
    // A missing key leaves the count at 0, which is treated as a first visit.
    if (preferenceStore.prefs.contains("COUNT_TRANSACTION")) {
      transactionCount = preferenceStore.prefs.getInt("COUNT_TRANSACTION", 0)
    }
    // First visit: remember it and show the transaction tutorial
    if (transactionCount == 0) {
      val countContext = viewModel.context
      if (DataStore.instance == null) {
        DataStore.instance = DataStore(countContext)
      }
      val countDataStore = DataStore.instance as DataStore
      val editor = countDataStore.preferenceStore.prefs.edit()
      // The count is written as 1 before the tutorial starts, so later visits skip it unless the
      // preference is cleared.
      if (editor != null) {
        editor.putInt("COUNT_TRANSACTION", 1)
        editor.apply()
      }
      val hostActivity: Activity = requireActivity()
      hostActivity.startActivity(Intent(hostActivity, TutorialTransactionActivity::class.java))
    }

    // "dd MMM" uses the default locale, giving a two-digit day and a short month name such as "05
    // Mar".
    viewModel.todayDateLiveData.postValue(SimpleDateFormat("dd MMM").format(Date()))

    if (!isCustomDate) {
      // Subtracting one day through Calendar rolls across month and year ends, so on the first of
      // a month this shows the last day of the month before.
      viewModel.yesterdayDateLiveData.postValue(
        SimpleDateFormat("dd MMM").format(Calendar.getInstance().apply {
          add(Calendar.DATE, -1)
        }.time)
      )
    }

    // All four observers use viewLifecycleOwner, so they are removed when the view is destroyed
    // and attached again on the next onActivityCreated.
    viewModel.viewAllOutletLiveData.observe(viewLifecycleOwner, FetchOutletsObserver(this))
    viewModel.stateLiveData.observe(viewLifecycleOwner, TransactionStateObserver(this))
    viewModel.outletListLiveData.observe(viewLifecycleOwner, OutletsObserver(this))
    viewModel.outletLiveData.observe(viewLifecycleOwner, SelectedOutletObserver(this))
    sharedViewModel.message.observe(viewLifecycleOwner, RefreshObserver(this))
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onStart() {
    super.onStart()
    val model = viewModel
    // Subscriptions below go through model.autoDisposable, tied to the lifecycle of the owner that
    // initLifecycleOwner assigns; it disposes them at every stop, so they are made on each start.
    model.autoDisposable.bindLifecycle(model.lifecycleOwner.lifecycle)

    if (CentralizedEventBroker.instance == null) {
      CentralizedEventBroker.instance = CentralizedEventBroker(model.context)
    }
    val eventBroker = CentralizedEventBroker.instance as CentralizedEventBroker
    // The disposable returned by the broker goes into autoDisposable with the other subscriptions,
    // so all of them end together.
    eventBroker.subscribeDailySettlementEvents(model.lifecycleOwner).addTo(model.autoDisposable)

    // The !! throws NullPointerException if toObservable returns null. BUFFER queues every
    // settlement ack while the subscriber lags instead of dropping any.
    val dailySettlementDisposable = RxBus.getInstance()
      .toObservable(model.lifecycleOwner, AckGetDailySettlementEvent::class.java)!!
      .toFlowable(BackpressureStrategy.BUFFER)
      .subscribe(DailySettlementObserver(model))
    dailySettlementDisposable.addTo(model.autoDisposable)

    /* Wallet Balance event */
    val walletRetryCounter = Ref.IntRef()
    // Starts at zero on each start; held in an IntRef so WalletBalanceAckObserver can change it
    // across acks.
    walletRetryCounter.element = 0
    if (CentralizedEventBroker.instance == null) {
      CentralizedEventBroker.instance = CentralizedEventBroker(model.context)
    }
    val walletBroker = CentralizedEventBroker.instance as CentralizedEventBroker
    val lifecycleOwner = model.lifecycleOwner
    // Both broker subscriptions are grouped, and adding the group to autoDisposable disposes both
    // at once.
    val brokerDisposables = CompositeDisposable()
    // The GetWalletBalanceEvent that postScreenEvent sends at the end of onStart is handled here,
    // so this subscription has to exist before that post.
    brokerDisposables.add(
      RxBus.getInstance().toObservable(lifecycleOwner, GetWalletBalanceEvent::class.java)!!
        .subscribe(WalletBalanceSubscriber(walletBroker))
    )
    brokerDisposables.add(
      RxBus.getInstance().toObservable(lifecycleOwner, AckGetWalletBalanceEvent::class.java)!!
        .toFlowable(BackpressureStrategy.BUFFER)
        .subscribe(GeneralEventForwarder)
    )
    brokerDisposables.addTo(model.autoDisposable)
    // This is a second subscription to the same ack type as the one forwarded above; each
    // AckGetWalletBalanceEvent reaches both subscribers.
    val walletBalanceDisposable = RxBus.getInstance()
      .toObservable(model.lifecycleOwner, AckGetWalletBalanceEvent::class.java)!!
      .toFlowable(BackpressureStrategy.BUFFER)
      .subscribe(TransactionEventObserver(model, walletRetryCounter))
    walletBalanceDisposable.addTo(model.autoDisposable)
    // Posted last, after the request and ack subscriptions are in place.
    model.postScreenEvent()
  }

  override fun onStop() {
    super.onStop()
  }

  override fun getLayoutId(): Int {
    return 8
  }

  override fun getVariableId(): Int {
    return 30
  }

  override fun unbindListeners() {
  }

  companion object {

    @JvmStatic
    fun handleEvent(fragment: TransactionFragment, state: TransactionState) {
      when (state) {
        is TransactionStateDefault -> {

        }
        is LoadingState -> {
          // The broadcast goes through LocalBroadcastManager, so only receivers registered with it
          // inside this app process get it.
          fragment.hideProgress()
          LocalBroadcastManager.getInstance(fragment.requireContext())
            .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
        }
        is TransactionStateError -> {
          fragment.isExpanded = !fragment.isExpanded
          fragment.updateExpandState()
        }
        is TransactionStateRetry -> {
          // An empty outlet name does nothing; "All Outlet" reloads the merchant-wide info; any
          // other name reloads that outlet's wallet.
          if (fragment.viewModel.selectedOutletName != "")
            if (fragment.viewModel.selectedOutletName == "All Outlet")
              fragment.viewModel.loadMerchantInfo()
            else
              fragment.viewModel.loadOutletWallet(fragment.viewModel.selectedOutletName)
        }
        is TransactionStateEmpty -> {
          // An empty result shows the transparent dialog; the expand state and the labels stay as
          // they are.
          fragment.showTransparentDialog()
        }
        is TransactionStateLoaded -> {
          val context = fragment.requireContext()
          // The analytics context holder and the CleverTap instance are both created on first use
          // here and reused on later loads.
          if (AnalyticsRegistry.contextHolderD == null) {
            AnalyticsRegistry.contextHolderD = ContextHolderD(context)
          }
          val contextHolder = AnalyticsRegistry.contextHolderD
          if (contextHolder != null) {
            val analyticsContext = contextHolder.context
            if (CleverTapHolder.instance == null) {
              CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(analyticsContext)
              CleverTapHolder.instance = CleverTapHolder()
            }
            CleverTapHolder.instance as CleverTapHolder
            val eventData = HashMap<String, Any>()
            // Uses the default locale with 12-hour time and an AM/PM marker.
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            eventData["Date/Time"] = currentDate
            eventData["Device OS "] = "Android"
            eventData["Version"] = "2.0.52"
            // With a null cleverTap the event is skipped silently.
            CleverTapHolder.cleverTap?.pushEvent("ACT_Settlement_SelectDate", eventData)
          }

          /* SHOW BOTTOM SHEET */
          val selectedCalendarType = fragment.getString(R.string.today)
          val calendarSelectionModel = fragment.mCalendarSelectionModel
          val transactionCalendarDrawerModel = TransactionCalendarDrawerModel(
            selectedCalendarType,
            "", "", calendarSelectionModel
          )
          // Holds the dialog so the selection listener can dismiss it
          val bottomSheetDrawer = Ref.ObjectRef<BottomSheetDrawerDialog>()
          // The listener is built as a constructor argument of the dialog, so the dialog can only
          // be stored in the ref after it is created. The listener must read the ref at selection
          // time, not on construction.
          bottomSheetDrawer.element = null
          val dialog = BottomSheetDrawerDialog(
            fragment.requireContext(), CalendarSelectionListener(
              fragment,
              bottomSheetDrawer)
            , "TYPE_TRANSACTION_CALENDAR_DRAWER", transactionCalendarDrawerModel
          )
          bottomSheetDrawer.element = dialog
          dialog.show()
        }
      }
    }

    @JvmStatic
    fun getViewBinding(fragment: TransactionFragment) = fragment.binding
  }

  /**
   * Uses synthetic view references, so it must run only while the fragment's view exists. Expanded
   * shows the chevron-up icon and the total record row; collapsed shows the plain chevron and
   * removes the row from the layout.
   */
  fun updateExpandState() {
    if (isExpanded) {
      iv_expand.setImageDrawable(
        ContextCompat.getDrawable(
          requireContext(),
          R.drawable.cio_chevronup
        )
      )
      ly_statement_total_record_history.visibility = View.VISIBLE
    } else {
      iv_expand.setImageDrawable(
        ContextCompat.getDrawable(
          requireContext(),
          R.drawable.ico_chevron
        )
      )
      ly_statement_total_record_history.visibility = View.GONE
    }
  }

}
