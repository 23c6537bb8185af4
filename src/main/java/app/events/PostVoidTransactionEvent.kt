/*
 * Carries a nullable VoidTransactionPayload and a nullable MiniStatementInfo, with a nullable
 * source and a receiver Scope; a null model must be resolved before it can fill
 * AckPostVoidTransactionEvent's non-null model.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.model.payload.VoidTransactionPayload
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

data class PostVoidTransactionEvent(
    val payload: VoidTransactionPayload?,
    val model: MiniStatementInfo?,
    val source: String?,
    val receiver: Scope
)
