/*
 * Drives the support screens through the Zendesk Support SDK: it lists ticket requests, uploads
 * and deletes attachments, loads help-center categories and their sections, and filters locally
 * held topics against search text with highlighting. Each SDK operation first posts RetryState to
 * uiState, then posts a result state from its callback. postValue lets these updates come from any
 * thread. When Support.INSTANCE.provider() or a sub-provider is null, the call is skipped and only
 * RetryState is posted.
 */
package com.zenmelin.support.view.history

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color.BLACK
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.broker.CentralizedEventBroker
import app.events.GetFAQListEvent
import app.events.ReceiveFAQListEvent
import app.events.UpdateFAQListEvent
import app.model.Scope
import app.support.history.event.FailedDeleteAttachmentState
import app.support.history.event.IdleState
import app.support.history.event.LoadingState
import app.support.history.event.ProgressState
import app.support.history.event.RenderTicketList
import app.support.history.event.RequestUpdatedComparator
import app.support.history.event.RetryState
import app.support.history.event.SavingState
import app.support.history.event.SectionsCallback
import app.support.history.event.SuccessDeleteAttachmentState
import app.support.history.event.UploadFailedState
import app.support.history.event.UploadSuccessState
import app.support.history.event.ViewState
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.core.ui.MerchantViewModel
import com.zenmelin.support.model.SearchTopicsModel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.SafeZendeskCallback
import com.zendesk.service.ZendeskCallback
import com.zenmelin.base.event.addTo
import java.io.File
import java.util.Collections
import zendesk.support.Category
import zendesk.support.CommentResponse
import zendesk.support.HelpCenterProvider
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Section
import zendesk.support.Support
import zendesk.support.UploadResponse
import zendesk.support.User

class FAQSharedViewModel(context: Context) : MerchantViewModel(context) {
    val appContext: Context = context
    var users: List<User>? = null
    var attachmentUris: ArrayList<String>? = null

    val uiState: MutableLiveData<ViewState> = MutableLiveData()
    val uiStateLive: LiveData<ViewState> = uiState
    val unreadCount: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * Sent as-is to getRequests, so requests in any of these six statuses are listed.
     */
    val statusFilter = "new,open,pending,hold,solved,closed"
    val comments = MutableLiveData<List<CommentResponse>>()
    val currentUserId = MutableLiveData<Long>();
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val sections = MutableLiveData<List<Section>>()
    /**
     * Source list for searchTopics, which returns matching elements themselves and rewrites their
     * string field.
     */
    val topics: ArrayList<SearchTopicsModel> = arrayListOf()
    val searchResults = MutableLiveData<List<SearchTopicsModel>>()

    /**
     * Binds autoDisposable to the owner's lifecycle and then adds the broker subscription to it;
     * lifecycleOwner must already be set, since the binding and the subscriptions read it.
     */
    fun registerBuses() {
        lifecycleOwner.lifecycle.let { autoDisposable.bindLifecycle(it) }
        CentralizedEventBroker.getInstance(appContext).subscribeFaqEvents(lifecycleOwner)
            .addTo(autoDisposable)
        addDisposable(RxBus.getInstance().toObservable(lifecycleOwner, ReceiveFAQListEvent::class.java)!!.subscribe {
        })
        addDisposable(RxBus.getInstance().toObservable(lifecycleOwner, UpdateFAQListEvent::class.java)!!.subscribe {
        })
        RxBus.getInstance()
            .post(GetFAQListEvent(FAQSharedViewModel::class.java.simpleName, Scope.CORE))
    }

    /**
     * Posts RetryState, then asks the provider for requests matching statusFilter. An empty result
     * and an error both end in SavingState, while a non-empty list is sorted and wrapped in
     * RenderTicketList.
     */
    fun loadRequests(provider: RequestProvider) {
        uiState.postValue(RetryState)
        provider?.getRequests(statusFilter, SafeZendeskCallback.from(object :
            ZendeskCallback<List<Request>>() {
            override fun onSuccess(result: List<Request>) {
                Collections.sort(result, RequestUpdatedComparator)
                if (result.isNullOrEmpty()) uiState.postValue(SavingState)
                else uiState.postValue(result?.let { RenderTicketList(it) })
            }

            override fun onError(error: ErrorResponse) {
                uiState.postValue(SavingState)
            }
        }))
    }

    /**
     * Null when Support.INSTANCE.provider() returns null, so callers must check it before passing
     * it to loadRequests, whose parameter is non-null.
     */
    val requestProvider: RequestProvider?
        get() {
            var provider: RequestProvider? = null
            val store = Support.INSTANCE.provider()
            if (store != null) {
                provider = store.requestProvider()
            }
            return provider
        }


    /**
     * The result states carry the token, so an observer can tell which attachment a success or
     * failure refers to when several deletions overlap.
     */
    fun deleteAttachment(token: String) {

        uiState.postValue(RetryState)

        val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()
           uploadProvider?.deleteAttachment(
                token,
                object : ZendeskCallback<Void?>() {
                    override fun onSuccess(result: Void?) {
                        uiState.postValue(SuccessDeleteAttachmentState(token))
                    }

                    override fun onError(errorResponse: ErrorResponse) {
                        uiState.postValue(FailedDeleteAttachmentState(token));
                    }
                })
    }


    fun uploadAttachment(uri: String) {

        uiState.postValue(RetryState)

        // The string is treated as a file path: for "dir/photo.jpg" the upload name is
        // "photo.jpg", and the file is still sent with the image/png type.
        val file = File(uri)

        val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()
        uploadProvider?.uploadAttachment(file.name, file, "image/png",
            object : ZendeskCallback<UploadResponse>() {
                override fun onSuccess(result: UploadResponse) {
                    uiState.postValue(UploadSuccessState(file, result))
                }

                override fun onError(error: ErrorResponse) {
                    uiState.postValue(UploadFailedState(error));
                }
            })
    }


    /**
     * Categories and sections load in sequence: the sections request is made only inside the
     * categories success callback, and its result goes to SectionsCallback.
     */
    fun loadCategories()
    {
        uiState.postValue(RetryState);
        val provider: HelpCenterProvider? = Support.INSTANCE.provider()?.helpCenterProvider()
        provider?.getCategories(
            SafeZendeskCallback.from(object : ZendeskCallback<List<Category>>() {
                override fun onError(errorResponse: ErrorResponse) {
                    // No topics arrive; the progress shown by RetryState is hidden.
                    uiState.postValue(IdleState)
                }

                override fun onSuccess(categories: List<Category>) {

                    uiState.postValue(IdleState)

                    // Only the first category's sections are loaded. An empty category list loads
                    // none; a null id throws here.
                    if (categories.isNotEmpty()) provider?.getSections(
                        categories[0].id!!,
                        SafeZendeskCallback.from(SectionsCallback(this@FAQSharedViewModel))
                    )
                }
            })
        )
    }



    /**
     * Returns the topics whose text contains searchText, ignoring case, each with string replaced
     * by a styled copy of its topic text.
     */
    fun searchTopics(searchText: String): List<SearchTopicsModel> {

        var filteredTopicsList: ArrayList<SearchTopicsModel> = ArrayList()
        // Empty search text returns an empty list, which also keeps the scan below from advancing
        // by zero characters forever.
        if (searchText.isNotEmpty()) {
            for (group in topics) {

                // A topic with null text throws at !! rather than being skipped.
                if (group.topic?.contains(searchText, true)!!) {
                    filteredTopicsList.add(group)
                }
            }
        }
        // Highlight every occurrence of the search text in each matching topic
        filteredTopicsList.forEach {
            val spannable = SpannableString(it.topic)
            val colorSpan =
                ForegroundColorSpan(BLACK)
            var startSearchFrom = 0
            // Example: topic "Card card" with search "card" finds 0..4 and restarts at 4, then
            // finds 5..9 and restarts at 9, then stops because 9 is not below the length 9.
            while (startSearchFrom < it.topic?.length!!) {
                val startIndexOfNextFound =
                    it.topic?.indexOf(searchText, startSearchFrom, true)
                val endIndexOfNextFound: Int =
                    startIndexOfNextFound?.plus(searchText.length)!!
                if (startIndexOfNextFound == -1 || endIndexOfNextFound > it.topic?.length!!) {
                    break
                }
                // A new span is made for each match because setting the same span object again
                // only moves it, which would leave just the last match colored.
                spannable.setSpan(
                    ForegroundColorSpan(colorSpan.foregroundColor),
                    startIndexOfNextFound,
                    endIndexOfNextFound,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Searching resumes after the match, so overlapping occurrences are not colored:
                // "aa" in "aaa" is colored only at 0..2.
                startSearchFrom = endIndexOfNextFound
            }
            // This writes to the object held in topics, so each search replaces the highlights
            // left by the one before.
            it.string = spannable

        }

        return filteredTopicsList
    }

    /**
     * Reading this property only has a side effect: it posts LoadingState when read-storage
     * permission is missing and ProgressState otherwise.
     */
    val storagePermissionStatus: Unit
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        appContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) uiState.postValue(LoadingState)

                else uiState.postValue(ProgressState)
            } else uiState.postValue(ProgressState)
        }
}
