/*
 * For an UpdateFAQListEvent aimed at the view model, replaces one group and then rebuilds the
 * search models from the children of every group.
 */
package app.support.faq

import app.events.UpdateFAQListEvent
import app.model.Scope
import com.zenmelin.support.model.FAQSearchModel
import com.zenmelin.support.view.list.FAQListViewModel
import io.reactivex.rxjava3.functions.Consumer

class FaqSearchObserver<T : Any>(
    val viewModel: FAQListViewModel
) : Consumer<T> {
    override fun accept(t: T) {
        val event = t as UpdateFAQListEvent
        if (event.receiver == Scope.VIEW_MODEL) {
            // update data
            viewModel.groupItems.value?.set(event.position, event.payload!!)
            // update search models
            viewModel.searchModels = ArrayList()
            // The search models start from an empty list, so groups with 3 and 2 children give 5
            // models, and a null group list leaves the models empty.
            viewModel.groupItems.value?.forEach { group ->
                group.childItems?.forEach { item ->
                    viewModel.searchModels.add(FAQSearchModel(item))
                }
            }
        }
    }
}
