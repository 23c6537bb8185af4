package app.support.history.event

import com.zenmelin.support.model.SearchTopicsModel
import com.zenmelin.support.view.history.FAQSharedViewModel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Section

class SectionsCallback(val listener: FAQSharedViewModel.SectionsListener) :
    ZendeskCallback<List<Section>>() {

    override fun onError(error: ErrorResponse) {}

    /**
     * Rebuilds attachmentUris from section names and appends each name to topics.
     */
    override fun onSuccess(result: List<Section>) {

        // A fresh list each time, so earlier names do not carry over into attachmentUris.
        listener.viewModel.attachmentUris = ArrayList()
        result.forEach {
            // Sections with a null name are skipped entirely.
            it.name?.let { name ->
                listener.viewModel.errorMessage.postValue(name)
                listener.viewModel.attachmentUris?.add(name)
                listener.viewModel.topics.add(SearchTopicsModel(name))
            }
        }
    }

}
