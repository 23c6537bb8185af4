/*
 * On success, replaces attachmentUris with a new list. For each section with a non-null name, it
 * posts the name to errorMessage and adds it to attachmentUris and topics. topics is appended to
 * and never cleared, so repeated calls accumulate entries; errors are ignored.
 */
package app.support.history.event

import com.zenmelin.support.model.SearchTopicsModel
import com.zenmelin.support.view.history.FAQSharedViewModel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Section

class SectionsCallback(val viewModel: FAQSharedViewModel) :
    ZendeskCallback<List<Section>>() {

    override fun onError(error: ErrorResponse) {}

    override fun onSuccess(result: List<Section>) {

        viewModel.attachmentUris = ArrayList()
        result.forEach {
            it.name?.let { name ->
                viewModel.errorMessage.postValue(name)
                viewModel.attachmentUris?.add(name)
                viewModel.topics.add(SearchTopicsModel(name))
            }
        }
    }

}
