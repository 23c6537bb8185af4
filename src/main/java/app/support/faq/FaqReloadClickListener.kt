/*
 * On click, calls FAQListActivity.openTicketSubmission for the held activity, whichever view was
 * clicked.
 */
package app.support.faq

import android.view.View
import com.zenmelin.support.view.list.FAQListActivity

class FaqReloadClickListener(
    private val activity: FAQListActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        FAQListActivity.openTicketSubmission(activity)
    }
}
