/*
 * Carries a void transaction response and a MiniStatementInfo, both non-null here, plus a nullable
 * source and a receiver Scope.
 */
package app.events

import app.model.Scope
import app.response.VoidTransactionResponse
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

data class AckPostVoidTransactionEvent(
    val response: VoidTransactionResponse,
    val model: MiniStatementInfo,
    val source: String?,
    val receiver: Scope
)
