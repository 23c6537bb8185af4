/*
 * Shows the toolbar once the app bar has collapsed past the maxRecords percentage and hides it
 * below that, with isReady making each change happen only on crossing.
 */
package f.a.h.h.transaction

import android.view.View
import com.zenmelin.transaction.R
import com.zenmelin.transaction.views.transaction.TransactionFragment
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.transaction_fragment.findCachedViewById

class AppBarOffsetListener(val fragment: TransactionFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // selectedTabIndex serves as the total scroll range, read from the app bar on the first
        // callback while still 0.
        if (fragment.selectedTabIndex == 0) {
            fragment.selectedTabIndex = fragment.binding.appBar.totalScrollRange
        }

        // Example: offset -150 with a range of 200 gives 150*100/200 = 75 percent, by integer
        // division.
        val percentage = Math.abs(verticalOffset) * 100 / fragment.selectedTabIndex
        if (percentage >= fragment.maxRecords && !fragment.isReady) {
            fragment.isReady = true
            fragment.findCachedViewById(R.id.toolbar).visibility = View.VISIBLE
        }
        if (percentage < fragment.maxRecords && fragment.isReady) {
            fragment.isReady = false
            fragment.findCachedViewById(R.id.toolbar).visibility = View.GONE
        }
    }
}
