/*
 * For a ReceiveFAQListEvent aimed at the view-model scope, stores the received groups, posts an
 * update event and posts a loading value of false.
 */
package app.support.faq

import app.events.ReceiveFAQListEvent
import app.model.Scope
import com.zenmelin.support.view.list.FAQListViewModel
import io.reactivex.rxjava3.functions.Consumer

class FaqLoadedObserver<T : Any>(
    val viewModel: FAQListViewModel
) : Consumer<T> {
    override fun accept(t: T) {
        val event = t as ReceiveFAQListEvent
        if (event.receiver == Scope.VIEW_MODEL) {
            viewModel.groupItems.value = event.payload
            viewModel.events.postValue(
                event.payload?.let {
                    UpdateFaqListEvent(it)
                }
            )
            viewModel.loadingState.postValue(false)
        }
    }
}
