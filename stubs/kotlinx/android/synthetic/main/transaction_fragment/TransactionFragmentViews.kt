// Stands in for what the Kotlin Android Extensions plugin generated for layout transaction_fragment
// (the plugin cannot run on Kotlin 2): views of the fragment's view found by id, only those the
// transaction screen uses.
package kotlinx.android.synthetic.main.transaction_fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.transaction.R

fun Fragment.findCachedViewById(id: Int): View = requireView().findViewById(id)

val Fragment.iv_expand: ImageView
    get() = findCachedViewById(R.id.iv_expand) as ImageView

val Fragment.ly_statement_total_record_history: View
    get() = findCachedViewById(R.id.ly_statement_total_record_history)
