/*
 * Shows the support FAQ list, lets the user filter it by typing, and opens an FAQ's details or the
 * ticket-submission screen. On setup it creates a grouped adapter and a search adapter for one
 * RecyclerView, subscribes to bus events that deliver and update the list, and then posts a
 * request for the list. Each text change builds highlighted matches from the view model's
 * searchModels and posts either the grouped list or those matches to the view model's events. The
 * observer of those events hands them to renderState, which fills the matching adapter and puts it
 * on the RecyclerView.
 */
package com.zenmelin.support.view.list

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderD
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem
import com.zenmelin.base.event.addTo
import app.support.dialog.BaseActivity
import app.broker.CentralizedEventBroker
import app.events.GetFAQListEvent
import app.events.ReceiveFAQListEvent
import app.events.UpdateFAQListEvent
import app.model.Scope
import com.zenmelin.support.R
import app.support.databinding2.FaqListBindingBase
import app.support.faq.FaqEventObserver
import app.support.faq.FaqGroupAdapter
import app.support.faq.FaqItemAdapter
import app.support.faq.FaqListEvent
import app.support.faq.FaqLoadedObserver
import app.support.faq.FaqReloadClickListener
import app.support.faq.FaqSearchAdapter
import app.support.faq.FaqSearchObserver
import app.support.faq.UpdateFaqListEvent
import app.support.faq.UpdateFaqSearchListEvent
import com.zenmelin.support.model.FAQSearchModel
import com.zenmelin.support.model.SearchModel
import com.zenmelin.support.view.details.FAQDetailsActivity
import com.zenmelin.support.view.history.SubmittedTicketsActivityHost
import com.clevertap.android.sdk.CleverTapAPI
import kotlinx.android.synthetic.main.activity_faq_list.*
import java.text.SimpleDateFormat
import java.util.Date

class FAQListActivity : BaseActivity<FaqListBindingBase, FAQListViewModel>(R.layout.activity_faq_list, FAQListViewModel::class),
    FaqItemAdapter.OnItemClickListener, FaqSearchAdapter.OnSearchItemClickListener {

    /**
     * Both adapters are shown in turn on elvFAQ; they are assigned in initData and must exist
     * before renderState runs.
     */
    lateinit var adapter: FaqGroupAdapter
    lateinit var searchAdapter: FaqSearchAdapter
    private var searchEnabled = true
    /**
     * Kept from the launching intent so openTicketSubmission can forward its values later.
     */
    private var intentExtras: Bundle? = null

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        val extras = intent.extras
        intentExtras = extras
        // The back button is hidden only when the screen was opened with isFromOnboarding set to
        // true.
        extras?.let {
            val isFromOnboarding =
                extras.getBoolean("isFromOnboarding", false)
            viewModel.showBackButton.set(!isFromOnboarding)
        }
        // The shimmer stays visible until the first UpdateFaqListEvent hides it in renderState.
        binding.shimmerLayout.visibility = View.VISIBLE
        adapter = FaqGroupAdapter(this, listener = this)
        searchAdapter = FaqSearchAdapter(this, this)
        with(elvFAQ) {
            adapter = this@FAQListActivity.adapter
        }
        viewModel.eventLiveData.observe(this, FaqEventObserver(this))
        btnFab.setOnClickListener(FaqReloadClickListener(this))

        etSearch.addTextChangedListener(searchWatcher)
        viewModel.run {
            // Ties the disposables collected below to this activity's lifecycle.
            autoDisposable.bindLifecycle(lifecycleOwner.lifecycle)
            loadingState.postValue(true)
            // Creates the broker singleton on first use, so the cast below finds an instance.
            if (CentralizedEventBroker.instance == null) {
                CentralizedEventBroker.instance = CentralizedEventBroker(context)
            }
            (CentralizedEventBroker.instance as CentralizedEventBroker)
                .subscribeFaqEvents(lifecycleOwner)
                .addTo(autoDisposable)
            // Both listeners are subscribed before the request is posted, so a reply published in
            // response can reach them.
            com.zenmelin.apisdk.utils.rxbus.RxBus.getInstance()
                .toObservable(lifecycleOwner, ReceiveFAQListEvent::class.java)!!
                .subscribe(FaqLoadedObserver(this))
                .run { addDisposable(this) }
            com.zenmelin.apisdk.utils.rxbus.RxBus.getInstance()
                .toObservable(lifecycleOwner, UpdateFAQListEvent::class.java)!!
                .subscribe(FaqSearchObserver(this))
                .run { addDisposable(this) }
            // Asks for the FAQ list; the reply comes back through the ReceiveFAQListEvent
            // subscription above.
            com.zenmelin.apisdk.utils.rxbus.RxBus.getInstance().run {
                this.post(
                    GetFAQListEvent(
                        source = FAQListViewModel::class.java.simpleName,
                        receiver = Scope.CORE
                    )
                )
            }
        }
    }

    override fun onItemClick(item: FAQItem) {
        Intent(this, FAQDetailsActivity::class.java).apply {
            item?.let {
                putExtra("FAQ_EXTRA", item)
            }
        }.run {
            startActivity(this)
        }
    }

    /**
     * Only FAQSearchModel results open the details screen; any other SearchModel type is ignored.
     */
    override fun onSearchItemClick(searchModel: SearchModel) {
        if (searchModel is FAQSearchModel) {
            searchModel.faq.let {
                Intent(this, FAQDetailsActivity::class.java).apply {
                    it?.let { it1 ->
                        putExtra("FAQ_EXTRA", it1)
                    }
                }.run {
                    startActivity(this)
                }
            }
        }
    }

    override fun getVariableId(): Int = 30

    override fun getLayoutId(): Int = 8

    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(input: Editable?) {}
        override fun onTextChanged(input: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Inside the TextWatcher, this is the watcher, so the activity's view model is fetched
            // through the qualified reference.
            with(FAQListActivity.viewModelOf(this@FAQListActivity)) {
                val results = ArrayList<FAQSearchModel>()
                // An empty query yields no results, which routes to the full grouped list below.
                if (input.toString().isNotEmpty()) {
                    // Matching is a case-insensitive substring test on the FAQ name; entries with
                    // a null faq or name are skipped.
                    searchModels.forEach {
                        if (it.faq?.name?.contains(input.toString(), true) == true) {
                            results.add(it)
                        }
                    }
                }
                results.forEach {
                    it.faq?.name!!.let { name ->
                        val spannable = SpannableString(name)
                        var condition = false
                        var begin = 0
                        var end = 0
                        // Highlight every case-insensitive occurrence of the query, searching on after each match
                        while (!condition) {
                            // For name "abcab" and query "ab", the first pass finds begin 0 and
                            // end 2, and the second starts at 2 and finds begin 3 and end 5.
                            // Because end then equals the length, the loop stops after colouring
                            // both matches.
                            if (end < name.length) {
                                begin = name.indexOf(input.toString(), end, true)
                                end = begin + input.toString().length
                                if (begin != -1 && end <= name.length) {
                                    if (end == name.length) {
                                        condition = true
                                    }
                                    val colorSpan = ForegroundColorSpan(
                                        Color.BLACK
                                    )
                                    spannable.setSpan(
                                        colorSpan,
                                        begin,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } else {
                                    // No further match (begin is -1) ends the loop.
                                    condition = true
                                }
                            } else condition = true
                        }
                        // The highlighted text is stored on the search model for the search
                        // adapter to display.
                        it.string = spannable
                    }
                }
                // An empty query restores the grouped list. A non-empty query with no matches
                // still switches to the search list, which is then empty.
                if (results.isEmpty() && input.toString().isEmpty())
                    events.postValue(groupItems.value?.let { UpdateFaqListEvent(it) })
                else
                    events.postValue(UpdateFaqSearchListEvent(results))
            }
        }

        override fun beforeTextChanged(input: CharSequence?, p1: Int, p2: Int, p3: Int) {
            println(input)
        }

    }

    companion object {
        fun viewModelOf(activity: FAQListActivity): FAQListViewModel {
            return activity.viewModel
        }

        /**
         * Swaps the RecyclerView between the grouped and search adapters; the shimmer is hidden
         * only when the grouped list arrives, and null or other events change nothing.
         */
        fun renderState(activity: FAQListActivity, event: FaqListEvent?) {
            when (event) {
                is UpdateFaqListEvent -> {
                    activity.adapter.apply {
                        items = event.items!!
                        notifyDataSetChanged()
                    }
                    activity.findViewById<RecyclerView>(R.id.elvFAQ).apply {
                        adapter = activity.adapter
                    }
                    activity.binding.shimmerLayout.visibility = View.GONE
                }
                is UpdateFaqSearchListEvent -> {
                    activity.searchAdapter.apply {
                        items = event.items
                        notifyDataSetChanged()
                    }
                    activity.findViewById<RecyclerView>(R.id.elvFAQ).apply {
                        adapter = activity.searchAdapter
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Creates the analytics holders on first use, records an add-request event with the
         * current timestamp, and then opens the ticket screen. The prefill message and redirect
         * flag come from the launching extras, and are null when those extras are absent.
         */
        fun openTicketSubmission(activity: FAQListActivity) {
            if (AnalyticsRegistry.contextHolderD == null) {
                AnalyticsRegistry.contextHolderD = ContextHolderD(activity)
            }
            AnalyticsRegistry.contextHolderD?.let { holder ->
                val context = holder.context
                if (CleverTapHolder.instance == null) {
                    CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(context)
                    CleverTapHolder.instance = CleverTapHolder()
                }
                CleverTapHolder.instance as CleverTapHolder

                val props: MutableMap<String, Any> = HashMap()
                val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, hh:mma")
                val currentDate = simpleDateFormat.format(Date())
                props["Date/Time"] = currentDate
                props["Device OS "] = "Android"
                props["Version"] = "2.0.52"
                CleverTapHolder.cleverTap?.pushEvent("ACT_FAQ_AddRequest", props)
            }
            val intent2 = Intent(activity, SubmittedTicketsActivityHost::class.java)
            intent2.putExtra("PREFILL_MESSAGE", activity.intentExtras?.getString("PREFILL_MESSAGE"))
            intent2.putExtra(
                "REDIRECT_FROM_TRANSACTION_DETAIL",
                activity.intentExtras?.getBoolean("REDIRECT_FROM_TRANSACTION_DETAIL")
            )
            activity.startActivity(intent2)
        }
    }

    /**
     * Follows searchEnabled, which is separate from the showBackButton value set in initData.
     */
    override fun shouldShowBackButton(): Boolean {
        return searchEnabled
    }
}
