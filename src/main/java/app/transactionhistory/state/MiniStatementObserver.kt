/*
 * LiveData observer that casts each value to MiniStatementInfo and passes it to the fragment's
 * showMiniStatement. A value of any other type throws ClassCastException.
 */
package app.transactionhistory.state

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

internal class MiniStatementObserver<T> (private val fragment: TransactionHistoryFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.showMiniStatement(t as MiniStatementInfo)
    }
}
