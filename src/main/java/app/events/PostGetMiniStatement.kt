/*
 * Carries a nullable MiniStatementPayload with a nullable source and a receiver Scope.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.model.payload.MiniStatementPayload

data class PostGetMiniStatement(
    val payload: MiniStatementPayload?,
    val source: String?,
    val receiver: Scope
)
