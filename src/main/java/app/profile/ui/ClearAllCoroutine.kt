/*
 * A suspend routine that clears the database table rows and the shared DataStore, then records a
 * logged-out status.
 */
package app.profile.ui

import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.core.data.DataStore
import com.zenmelin.profile.views.profile.ProfileViewModel

internal suspend fun clearAllCoroutine(viewModel: ProfileViewModel) {
    DatabaseManager.getInstance(viewModel.context).clearAllTablesRow()
    // Creates the DataStore singleton from the view model's context if none exists, so the cast
    // below has an instance.
    if (DataStore.instance == null) DataStore.instance = DataStore(viewModel.context)
    (DataStore.instance as DataStore).clearAll()
    // Runs after clearAll, so the login flag written here ends up false.
    if (DataStore.instance == null) DataStore.instance = DataStore(viewModel.context)
    (DataStore.instance as DataStore).setLoginStatus(false)
}
