/*
 * Shows a paged, searchable and filterable list and turns the states its view model emits into UI
 * actions. On the first start, setupMailList builds the adapter and infinite scroll listener, then
 * searches with searchText, filterId, pageSize and currentPage. Typing reruns that search after a
 * pause. Results and failures arrive as QuavaLiaState values, and handleUiEvent turns them into
 * list updates, a loading footer, progress changes, toasts, navigation or a broadcast. The filter
 * menu asks for filters over RxBus when none are cached, then opens a bottom sheet whose choice
 * sets filterId and searches again. Paging state is split between instance fields and companion
 * fields that every instance shares.
 */
package com.zenmelin.profile.views.quavalia

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.apisdk.utils.rxbus.RxBus
import app.events.GetSearchFilterListEvent
import app.model.Scope
import app.state.AppState
import app.support.dialog.BaseVmFragment
import app.glide.NetworkUtils
import com.zenmelin.profile.R
import app.profile.binding2.QuavaLiaBindingBase
import quavalia.list.QuavaLiaAdapter
import quavalia.views.DismissState
import quavalia.views.IdleState
import quavalia.views.LoadingState
import quavalia.views.QuavaLiaBoxesFirstPageState
import quavalia.views.QuavaLiaBoxesSecondPageState
import quavalia.views.QuavaLiaFilterListObserver
import quavalia.views.QuavaLiaNoneState
import quavalia.views.QuavaLiaRefreshListener
import quavalia.views.QuavaLiaState
import quavalia.views.QuavaLiaStateObserver
import quavalia.views.QuavaLiaTimeoutState
import quavalia.views.RefreshState
import quavalia.views.ReloadLandingData
import quavalia.views.RetryState
import quavalia.views.ShowMailBoxDetailsScreen
import quavalia.views.SuccessGetFilterList
import app.quavalia.scroll.InfiniteScrollListener
import com.zenmelin.profile.views.profile.ProfileActivityHost
import app.ui.dialog.BottomSheetDrawerDialog
import app.calendar.drawer.NumberInputView
import galvetro.ItemListModel
import java.util.Timer
import java.util.TimerTask

class QuavaLiaFragment : BaseVmFragment<QuavaLiaBindingBase, QuavaLiaViewModel>(R.layout.fragment_business_mail, QuavaLiaViewModel::class) {

    var isInitialized = false
    var isStopped = false
    var mailAdapter: QuavaLiaAdapter? = null
    var optionsMenu: Menu? = null
    @JvmField
    var filterId: String? = ""
    @JvmField
    var searchText: String? = ""

    val startPage = 1
    @JvmField
    var currentPage = startPage
    /**
     * Total page count, taken from the first page's search metadata and compared with currentPage
     * to decide on a loading footer.
     */
    var pageCount = startPage
    @JvmField
    var pageSize = 20
    /**
     * Holds the All entry at index 0 once setFilterList runs; while it is empty, the filter menu
     * fetches filters instead of opening the dialog.
     */
    var filterSearchList: ArrayList<FilterSearchList>? = ArrayList()
    /**
     * Compared by identity with viewLifecycleOwner in onStart, so only a new view triggers new
     * registrations.
     */
    private var observedViewOwner: Any? = null

    companion object {

        /**
         * These companion fields are shared by all instances and outlive any single fragment.
         */
        @JvmField
        var isRefreshing: Boolean = false
        @JvmField
        var isLastPage = false
        /**
         * When true, the watcher's timer task still stores the text but skips the search;
         * onTextChanged clears it whenever characters are inserted.
         */
        var suppressSearch: Boolean = false

        /**
         * Dispatches one state to its UI action; a state not matched by any branch has no effect.
         */
        fun handleUiEvent(fragment: QuavaLiaFragment, event: QuavaLiaState) {
            if (event is ReloadLandingData) {
                fragment.setupMailList()
            } else if (event is ShowMailBoxDetailsScreen) {
                // AppState.pageCount acts as a gate: navigation happens only while it is 0, and
                // every ShowMailBoxDetailsScreen increments it, so further events open no more
                // detail screens while it stays above 0.
                if (AppState.pageCount == 0){
                    fragment.viewModel.mutableUiState.postValue(DismissState)
                    val bundle = Bundle()
                    bundle.putString("BUSINESS_MAIL_EXTRA", event.id)
                    NavHostFragment.findNavController(fragment).navigate(R.id.mailDetailFragment, bundle, null)
                }
                AppState.pageCount++
            } else if (event is SuccessGetFilterList) {
                fragment.hideProgress()
                // refresh filter list
                fragment.filterSearchList?.clear()
                // setFilterList keeps the event's own list, so clearing the old list first never
                // empties the new one.
                fragment.setFilterList(event.filterSearchList)
                fragment.setFilterMenuEnabled(true)
                // The cast needs a non-null list; if the event carried null, filterSearchList is
                // null here and the cast throws.
                fragment.showFilterDialog(fragment.filterSearchList as ArrayList<FilterSearchList>)
            } else if (event is QuavaLiaBoxesFirstPageState) {
                fragment.hideProgress()
                event.quavaLiaBoxes?.searchMetadata?.pageCount.apply {
                    // The !! means a first page without search metadata or a page count throws a
                    // NullPointerException.
                    fragment.pageCount = this!!
                }
                event.quavaLiaBoxes?.mailboxes?.run {

                    fragment.mailAdapter?.updateItems(this)
                }
                // Example: with pageCount 3 and currentPage 1, a loading footer is appended; with
                // pageCount 1, no footer is added and isLastPage is set.
                if (fragment.currentPage < fragment.pageCount) {
                    fragment.mailAdapter?.addLoadingFooter()
                } else {
                    isLastPage = true
                }
                // The first-page branch clears the view model's loading flag, while the
                // second-page branch resets isRefreshing instead.
                fragment.viewModel.isLoading = false
            } else if (event is QuavaLiaBoxesSecondPageState) {
                fragment.hideProgress()
                // drop the loading footer row
                fragment.mailAdapter?.let { adapter ->
                    adapter.showLoadingFooter = false
                    // Only a null last row is removed; a non-null last item is left in place.
                    if (adapter.items != null && adapter.items!!.size > 0) {
                        val position = adapter.items!!.size - 1
                        if (adapter.items!![position] != null) {
                            adapter.items!!.removeAt(position)
                            adapter.notifyItemRemoved(position)
                        }
                    }
                }
                isRefreshing = false
                event.quavaLiaBoxes?.mailboxes?.run {
                    fragment.mailAdapter!!.updateItems(this)
                }
                // Example: with pageCount 3, currentPage 2 adds another footer and currentPage 3
                // marks the last page.
                if (fragment.currentPage != fragment.pageCount) {
                    fragment.mailAdapter!!.addLoadingFooter()
                } else {
                    isLastPage = true
                }
            } else if (event is IdleState) {
                // onOptionsItemSelected posts IdleState before requesting filters, so progress
                // shows until SuccessGetFilterList hides it.
                fragment.showProgress()
            } else if (event is RetryState) {
                fragment.hideProgress()
            } else if (event is LoadingState) {
                // This branch hides progress and shows the went_wrong string in the shared custom
                // toast layout.
                fragment.hideProgress()
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.went_wrong)
                val toastView = activity.layoutInflater.inflate(com.zenmelin.core.R.layout.custom_toast, null)
                val toast = Toast(activity.applicationContext)
                toast.view = toastView
                toastView.findViewById<TextView>(com.zenmelin.core.R.id.customToastText).text = message
                toast.duration = Toast.LENGTH_LONG
                toast.show()
            } else if (event is QuavaLiaTimeoutState) {
                fragment.hideProgress()
                Toast.makeText(fragment.requireContext(), event.timeoutMessage, Toast.LENGTH_LONG).show()
            } else if (event is RefreshState) {
                fragment.hideProgress()
                // display no connection
                fragment.showTransparentDialog()
            } else if (event is QuavaLiaNoneState) {
                fragment.hideProgress()
                // LocalBroadcastManager delivers this only to receivers registered in the same
                // process.
                LocalBroadcastManager.getInstance(fragment.requireContext())
                        .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
            }
        }
    }

    override fun setupViews() {
        viewModel.lifecycleOwner = this
    }

    /*
    initializing our list for the mails
    */
    fun setupMailList() {
        // Each call creates a new adapter and adds one more scroll listener to mailList; onStart
        // calls this once, and ReloadLandingData calls it again.
        mailAdapter = QuavaLiaAdapter(viewModel, requireContext())
        val layoutManager = LinearLayoutManager(requireContext())
        binding.mailList.layoutManager = layoutManager
        binding.mailList.adapter = mailAdapter
        binding.mailList.addOnScrollListener(object : InfiniteScrollListener(layoutManager, this) {})
        // Both fields start as empty strings, so the first load searches with empty text and the
        // All filter.
        if (filterId != null && searchText != null) {
            viewModel.search(searchText!!, filterId!!, pageSize, currentPage)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this, the fragment receives neither onCreateOptionsMenu nor
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        // Kept so setFilterMenuEnabled can toggle the filter item later.
        this.optionsMenu = menu
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_filter) {
            // Cached filters open the dialog at once. Otherwise, filters are requested over RxBus
            // when a network is available, or RefreshState shows the no-connection dialog.
            if (filterSearchList?.size!! > 0) {
                showFilterDialog(filterSearchList as ArrayList<FilterSearchList>)

            } else {
                if (NetworkUtils.isNetworkAvailable(viewModel.context)) {
                    viewModel.mutableUiState.postValue(IdleState)
                    // Tags the request with QuavaLiaViewModel's simple class name and Scope.CORE.
                    RxBus.getInstance().post(GetSearchFilterListEvent(QuavaLiaViewModel::class.java.simpleName, Scope.CORE))
                } else {
                    viewModel.mutableUiState.postValue(RefreshState)
                }
            }
            // Consumes only the filter item; other items return false so the host can handle them.
            true
        } else false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // onStart clears isStopped before onResume runs, so after a normal stop and start only
        // onStart's onViewStarted call happens.
        if (isStopped) {
            viewModel.onViewStarted()
        }
    }

    /*
      we add here all actions which need db or internet connection
    */
    override fun onStart() {
        super.onStart()
        isStopped = false
        viewModel.onViewStarted()
        // The filter item stays disabled until a SuccessGetFilterList state enables it again.
        setFilterMenuEnabled(false)
        // Adapter, scroll listener and text watcher are set up once per instance, so a stop and
        // start does not stack them. The observers below are registered once per view lifecycle.
        if (!isInitialized) {
            isInitialized = true
            setupMailList()
            ProfileActivityHost.isFeatureEnabled()
            binding.searchInput.addTextChangedListener(searchWatcher)
        }
        if (observedViewOwner !== viewLifecycleOwner) {
            observedViewOwner = viewLifecycleOwner
            DatabaseManager.getInstance(viewModel.context).fetchFilterSearchList().observe(viewLifecycleOwner, QuavaLiaFilterListObserver(this))
            viewModel.uiState.observe(viewLifecycleOwner, QuavaLiaStateObserver(this))
        }
        // Runs on every start; each call replaces the previous refresh listener rather than adding
        // another.
        binding.refreshLayout.setOnRefreshListener(QuavaLiaRefreshListener(this))
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    /*
   filter list for the mailbox
*/
    fun showFilterDialog(filterList: ArrayList<FilterSearchList>) {
        // Entries with a null name are left out of the drawer items.
        val itemsList = ArrayList<String>()
        for (i in filterList) {
            i.name?.run {
                itemsList.add(this)
            }
        }
        val drawerModel = ItemListModel(getString(R.string.filter), "", "", itemsList)
        // A lateinit local lets the listener refer to the dialog it is passed to, so a selection
        // can dismiss it.
        lateinit var mMailFilterDrawerDialog: BottomSheetDrawerDialog
        mMailFilterDrawerDialog = BottomSheetDrawerDialog(requireContext(),
                object : NumberInputView.NumberInputListener {
                    override fun onValueChanged(value: String?, position: Int?) {
                        mMailFilterDrawerDialog.dismiss()
                        // Position 0 is the All entry inserted by setFilterList and clears
                        // filterId. Any other position uses that filter's id; for example,
                        // position 2 sets filterId to filterList[2].id.
                        if (position != null && position == 0) {
                            filterId = ""
                        } else {
                            if (value != null && position != null) {
                                filterId = filterList[position].id
                            }
                        }



                        // Progress is turned on before the null check, so it shows even when no
                        // search runs.
                        viewModel.setProgressVisible(true)
                        if (filterId != null && searchText != null) {
                            viewModel.search(searchText!!, filterId!!, pageSize, currentPage)
                        }
                    }
                },
                "TYPE_LIST_DRAWER",
                drawerModel)
        mMailFilterDrawerDialog.show()
    }

    /*
       added all option to the list with empty id
     */
    fun setFilterList(list: ArrayList<FilterSearchList>?) {
        // Inserted at index 0 so it lines up with position 0 in the dialog; if list is null,
        // nothing is added and filterSearchList becomes null.
        val allFilters = FilterSearchList("", "", "", getString(R.string.all))
        list?.add(0, allFilters)
        this.filterSearchList = list
    }

    fun setFilterMenuEnabled(flag: Boolean) {
        // Does nothing until onCreateOptionsMenu has stored the menu, or when the filter item is
        // absent.
        optionsMenu?.let {
            it.findItem(R.id.action_filter)?.let {
                it.setEnabled(flag);
            }
        }
    }

    override fun unbindListeners() {
    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    // searches once typing has paused for 600 ms
    val searchWatcher: TextWatcher = object : TextWatcher {
        // A cancelled java.util.Timer cannot schedule again, so afterTextChanged replaces it with
        // a new one on each change.
        var timer = Timer()

        override fun afterTextChanged(s: Editable?) {
            this.timer.cancel()
            this.timer = Timer()
            // The task runs on the Timer's own background thread, so searchText is written and
            // search is called off the main thread.
            this.timer.schedule(object : TimerTask() {
                override fun run() {
                    searchText = s.toString()
                    // The text is stored even when the search is suppressed, so the next search
                    // uses it.
                    if (suppressSearch == true)
                        return
                    // searchText was just set from s.toString(), which is never null; a null
                    // Editable yields the string "null".
                    if (filterId != null
                    ) viewModel.search(searchText!!, filterId!!, pageSize, currentPage)
                }
            }, 600)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // count above 0 means characters were inserted: any pending task is cancelled and
            // suppressSearch is lifted. Deletions leave the pending task until afterTextChanged
            // replaces it.
            if (count > 0) {
                this.timer.cancel()
                suppressSearch = false
            }
            // Progress shows on every text change, including deletions.
            viewModel.setProgressVisible(true)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

}
