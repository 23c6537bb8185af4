/*
 * Posts a new copy of the observed outlets to outletListLiveData, prefixed by an all-outlet entry
 * when merging is on.
 */
package f.a.h.h.transaction

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.transaction.views.transaction.TransactionViewModel

class OutletListMerger(val viewModel: TransactionViewModel, val merge: Boolean) : Observer<List<Outlet>?> {
    override fun onChanged(outlets: List<Outlet>?) {
        val outletList = arrayListOf<Outlet>()
        outletList.run {
            // With merge on, three outlets give four entries, while a single outlet gets no
            // prefix.
            if (merge && outlets!!.size > 1) {
                add(0, viewModel.createAllOutlet())
            }
            addAll(outlets!!)
        }
        viewModel.outletListLiveData.postValue(outletList)
    }
}
