/*
 * Holds the transaction screen's display values as LiveData and fills them from local database
 * lookups, each observed with the lifecycleOwner the fragment assigns. Each loader removes its
 * previous source's observers before observing a new one, so only the latest lookup posts values.
 * Amounts pass through formatAmount before posting. startDate and endDate default to the whole of
 * yesterday, are replaced on each loadSettlement call and are reused by selectOutlet.
 * postScreenEvent asks for a wallet balance over RxBus.
 */
package com.zenmelin.transaction.views.transaction

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHeader
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.viewmodel.BaseViewModel
import app.livedata.SingleLiveEvent
import app.events.GetWalletBalanceEvent
import app.model.Scope
import app.glide.DateUtils
import app.glide.NetworkUtils
import f.a.h.h.transaction.TransactionState
import f.a.h.h.transaction.WalletBalanceObserver
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TransactionViewModel constructor(val context: Context) : BaseViewModel() {

  val stateSource = SingleLiveEvent<TransactionState>()
  /**
   * Exposed only as read-only LiveData, so only this view model posts states.
   */
  val stateLiveData: LiveData<TransactionState> = stateSource
  val outletLiveData = MutableLiveData<Outlet>()
  private val unusedLiveData = MutableLiveData<Any>()
  val outletListLiveData = MutableLiveData<List<Outlet>>()
  val todayDateLiveData = MutableLiveData<String>()
  val yesterdayLabelLiveData = MutableLiveData<String>()
  val yesterdayDateLiveData = MutableLiveData<String>()
  val walletValueLiveData = MutableLiveData<String>()
  val netAmountLiveData = MutableLiveData<String>()
  val receivedCountLiveData = MutableLiveData<String>()
  val voidCountLiveData = MutableLiveData<String>()
  /**
   * Both "" and "All Outlet" mean merchant-wide: loadMerchantInfo posts the merchant wallet for
   * either, and the fragment's retry state branches on this value.
   */
  var selectedOutletName = ""
  private var settlementHeader: LiveData<DailySettlementHeader>? = null
  private var selectedOutletSource: LiveData<*>? = null
  private var walletSource: LiveData<*>? = null
  private var merchantInfoSource: LiveData<*>? = null
  var startDate = ""
  var endDate = ""

  init {
    // Start of yesterday
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, -1)
    val formatterOnlyDate = SimpleDateFormat("dd-MM-yyyy")
    // Formatting to a date-only string and parsing it back drops the time, leaving midnight at the
    // start of yesterday.
    val todayWithZeroTime: Date = formatterOnlyDate.parse(formatterOnlyDate.format(calendar.time))
    // The pattern gives a local time with a numeric zone offset, such as T00:00:00+0700 after the
    // date.
    startDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(todayWithZeroTime)

    // End of yesterday
    val formatterDt = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
    val endCalendar = Calendar.getInstance()
    endCalendar.add(Calendar.DATE, -1)
    endCalendar.set(Calendar.HOUR_OF_DAY, 23)
    endCalendar.set(Calendar.MINUTE, 59)
    endCalendar.set(Calendar.SECOND, 59)
    // The same format-and-parse round trip drops milliseconds, so the end is 23:59:59.000 of
    // yesterday.
    val endOfDay: Date = formatterDt.parse(formatterDt.format(endCalendar.time))
    endDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(endOfDay)
  }

  /**
   * Both branches use the default locale. For example, 0.5 prints as "0.5", starts with "0" and
   * becomes "0.50"; 1234.5 becomes "1,234.50"; -0.5 goes through DecimalFormat as "-0.50"; a null
   * amount returns the text "null".
   */
  fun formatAmount(amount: Double?): String {
    var formatted: String? = null
    if (amount != null) {
      val doubleValue: Double = amount
      formatted = if (doubleValue.toString().startsWith("0")) {
        String.format("%.2f", doubleValue)
      } else {
        DecimalFormat("#,##0.00").format(doubleValue)
      }
    }
    return formatted.toString()
  }

  /**
   * Gives the synthetic merchant-wide outlet id 0. Its "All Outlet" text matches the name that
   * selectOutlet, loadOutletWallet and the retry state compare against.
   */
  fun createAllOutlet(): Outlet {
    return Outlet(
      0,
      "all",
      "all",
      "All Outlet",
      "all",
      0.0,
      0,
      "all"
    )
  }

  /**
   * Uses the stored startDate and endDate. "All Outlet" loads the settlement under the outlet id
   * "all"; any other name waits for the database outlet and loads by its id.
   */
  fun selectOutlet(name: String) {
    selectedOutletSource?.removeObservers(lifecycleOwner)
    selectedOutletSource = null
    if (name == "All Outlet") {
      outletLiveData.postValue(createAllOutlet())
      loadSettlement(startDate, endDate, "all")
    } else {
      val source = DatabaseManager.getInstance(context).fetchMerchantOutletByName(name)
      selectedOutletSource = source
      // This observer stays attached until the next selectOutlet, so every database update to the
      // outlet posts it again and reloads its settlement.
      source.observe(lifecycleOwner, Observer {
          it?.let {
            outletLiveData.postValue(it)
            loadSettlement(startDate, endDate, it.id.toString())
          }
        })
    }
  }

  fun loadOutletWallet(outletName: String) {
    walletSource?.removeObservers(lifecycleOwner)
    // The merchant-wide wallet goes to WalletBalanceObserver; a single outlet's wallet is
    // formatted here, with a missing outlet shown as "0.00".
    if (outletName == "All Outlet") {
      val source = DatabaseManager(context).fetchMerchantInfo()
      walletSource = source
      source.observe(
        lifecycleOwner,
        WalletBalanceObserver(this)
      )
    } else {
      val source = DatabaseManager(context).fetchMerchantOutletByName(outletName)
      walletSource = source
      source.observe(
        lifecycleOwner,
        Observer {
          if (it != null) walletValueLiveData.postValue(formatAmount(it.walletValue))
          else walletValueLiveData.postValue(formatAmount(0.0))
        })
    }

  }

  fun loadSettlement(startDate: String, endDate: String, outletId: String) {
    // The dates are stored so that a later selectOutlet queries the same range.
    this.startDate = startDate
    this.endDate = endDate
    // Only the latest lookup is observed: one header is stored per outlet, so an earlier range's
    // lookup turns null (and would post zeros) once the new range's header replaces it.
    settlementHeader?.removeObservers(lifecycleOwner)
    // The header is stored under the backend's yyyy-MM-dd dates, the form the request sends.
    settlementHeader = DatabaseManager(context).fetchDailySettlementHeaderByDate(
      DateUtils.formatIsoDate(startDate),
      DateUtils.formatIsoDate(endDate),
      outletId
    )
    settlementHeader?.observe(lifecycleOwner, Observer {
      if (it != null) {
        // The two counts are posted as plain integers; only the net amount goes through
        // formatAmount.
        receivedCountLiveData.postValue(it.totalReceivedCount.toString())
        voidCountLiveData.postValue(it.totalVoidCount.toString())
        netAmountLiveData.postValue(formatAmount(it.totalNetAmount))
      } else {
        receivedCountLiveData.postValue("0")
        voidCountLiveData.postValue("0")
        netAmountLiveData.postValue(formatAmount(0.0))
      }
    })
  }

  fun loadMerchantInfo() {
    // Only the latest lookup is observed, so a reload replaces the observer instead of adding one.
    merchantInfoSource?.removeObservers(lifecycleOwner)
    val source = DatabaseManager(context).fetchMerchantInfo()
    merchantInfoSource = source
    source.observe(
      lifecycleOwner,
      Observer {
        if (it != null) {
          // The merchant-wide wallet is shown only while no single outlet is picked, as this
          // observer stays until the next reload. A null wallet value is shown as "0.00".
          if (selectedOutletName == "" || selectedOutletName == "All Outlet") {
            if (it.walletValue != null) walletValueLiveData.postValue(formatAmount(it.walletValue))
            else walletValueLiveData.postValue(formatAmount(0.0))
          }
          // Posted whenever the merchant info is non-null, even while a single outlet's wallet is
          // on screen.
          merchantInfoLiveData.postValue(it)
          viewAllOutletLiveData.postValue(it.viewAllOutlet)
        }
      })
  }

  /**
   * Kotlin initializes these after the code above, which is harmless because they are read only
   * inside observer callbacks, and those run after construction.
   */
  val viewAllOutletLiveData = MutableLiveData<Boolean>()

  val merchantInfoLiveData = MutableLiveData<MerchantInfo>()

  /**
   * Without a network nothing is posted, and the wallet label keeps its database value. The sender
   * name passed is the simple class name.
   */
  fun postScreenEvent() {
    if (NetworkUtils.isNetworkAvailable(context)) {
      RxBus.getInstance().post(
        GetWalletBalanceEvent(
          TransactionViewModel::class.java.getSimpleName(),
          Scope.CORE
        )
      )
    }
  }
}
