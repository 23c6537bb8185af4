/*
 * Bundles a mini statement response with a nullable source string and a receiver Scope.
 */
package app.events

import app.model.Scope
import app.response.MiniStatementResponse

data class AckPostMiniStatementEvent(
    val response: MiniStatementResponse,
    val source: String?,
    val receiver: Scope
)
