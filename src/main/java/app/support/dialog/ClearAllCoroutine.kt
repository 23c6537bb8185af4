/*
 * Resets the local session. It sets the stored login status to false, clears table rows through
 * DatabaseManager, then clears the DataStore, creating the DataStore singleton first if it is
 * null.
 */
package app.support.dialog

import com.zenmelin.core.data.DataStore
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.core.ui.MerchantViewModel

suspend fun clearAllCoroutine(viewModel: MerchantViewModel) {
    if (DataStore.instance == null) {
        DataStore.instance = DataStore(viewModel.context)
    }
    (DataStore.instance as DataStore).setLoginStatus(false)

    DatabaseManager.getInstance(viewModel.context).clearAllTablesRow()

    if (DataStore.instance == null) {
        DataStore.instance = DataStore(viewModel.context)
    }
    (DataStore.instance as DataStore).clearAll()
}
