/*
 * Each string emitted to the observed LiveData is passed straight to the view model's
 * deleteAttachment.
 */
package app.support.history.event

import androidx.lifecycle.Observer
import com.zenmelin.support.view.history.ReplyViewRequestFragment

class SearchObserver(val fragment: ReplyViewRequestFragment) : Observer<String> {

    override fun onChanged(t: String) {
        fragment.viewModel.deleteAttachment(t)
    }

}
