/*
 * Holds the FAQ screen's state: events is written by the activity and read through eventLiveData,
 * groupItems and searchModels keep the grouped list and the searchable entries, and showBackButton
 * and loadingState carry UI flags.
 */
package com.zenmelin.support.view.list

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.support.faq.FaqListEvent
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem
import com.zenmelin.core.ui.MerchantViewModel
import com.zenmelin.support.model.FAQSearchModel

class FAQListViewModel(context: Context) : MerchantViewModel(context) {

    val events: MutableLiveData<FaqListEvent> = MutableLiveData()
    val eventLiveData: LiveData<FaqListEvent> = events
    var groupItems: MutableLiveData<ArrayList<FAQGroupItem>> = MutableLiveData()
    var searchModels: ArrayList<FAQSearchModel> = ArrayList()

    var showBackButton: ObservableBoolean = ObservableBoolean(false)

    var loadingState: MutableLiveData<Boolean> = MutableLiveData(true)
}
