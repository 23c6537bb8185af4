/*
 * Forwards each observed value, cast to FaqListEvent, to FAQListActivity.renderState for the held
 * activity.
 */
package app.support.faq

import androidx.lifecycle.Observer
import com.zenmelin.support.view.list.FAQListActivity

class FaqEventObserver<T>(
    private val activity: FAQListActivity
) : Observer<T> {
    
    override fun onChanged(t: T) {
        FAQListActivity.renderState(activity, t as FaqListEvent)
    }
}
