/*
 * Overlay message carrying the statement entry whose void attempt failed.
 */
package app.transactionhistory.state

import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

data class VoidFailed(val voidedMiniStatementInfo: MiniStatementInfo) : OverlayMessage()
