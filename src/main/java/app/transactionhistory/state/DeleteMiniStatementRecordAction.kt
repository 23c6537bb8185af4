/*
 * Deletes the locally stored mini statement record for a transaction id, and reports any exception
 * to Crashlytics instead of throwing it.
 */
package app.transactionhistory.state

import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun deleteMiniStatementRecordAction(
    model: TransactionHistoryViewModel,
    transactionId: String
) {
    try {
        val dbManager = DatabaseManager.getInstance(model.context)
        dbManager.deleteMiniStatementRecord(transactionId)
    } catch (e: Exception) {
        // Failures stop here, so the caller's coroutine carries on.
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
