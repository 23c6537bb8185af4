/*
 * On click, flips the group's expand flag and then calls notifyChange on the group; a null flag
 * stays null.
 */
package app.support.faq

import android.view.View
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem

class FaqExpandClickListener(
    private val item: FAQGroupItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.expand = item.expand?.let {
            !it
        }
        item.notifyChange()
    }
}
