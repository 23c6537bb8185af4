/*
 * On click, posts the map key at the stored position, in the map's key order, to the click
 * LiveData.
 */
package app.support.adapter.holder

import android.view.View
import app.support.adapter.AttachmentAdapter

class KeyClickListener(val items: HashMap<String, String>, val position: Int, val viewModel: AttachmentAdapter.ClickEvent) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.clicks.postValue(items.keys.toList()[position])
    }
}
