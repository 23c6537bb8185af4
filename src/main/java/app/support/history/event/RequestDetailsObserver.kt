/*
 * Turns each emitted Request into a Bundle of string extras (id, subject, description, formatted
 * creation date and status) and posts a NavigateToViewRequest to the fragment's view, so the
 * view-request screen opens with those values.
 */
package app.support.history.event

import android.os.Bundle
import androidx.lifecycle.Observer
import com.zenmelin.support.view.history.MyRequestFragment
import java.util.Locale
import zendesk.support.Request

class RequestDetailsObserver(val fragment: MyRequestFragment) : Observer<Request> {
    override fun onChanged(t: Request) {
        t.let {
            val bundle = Bundle()
            bundle.putString("REQUEST_ID", it.id)
            bundle.putString("REQUEST_SUBJECT", it.subject)
            bundle.putString("REQUEST_BODY", it.description)
            bundle.putString("REQUEST_DATE", fragment.dateFormat.format(it.createdAt))
            // The status entry is null when the request has no status; otherwise it holds the enum
            // name uppercased with the default locale.
            bundle.putString("REQUEST_STATUS", it.status?.name?.uppercase(Locale.getDefault()))
            // If the fragment has no view, the post is skipped and no navigation happens.
            fragment.view?.post(
                NavigateToViewRequest(
                    this,
                    bundle
                )
            )
        }
    }

}
