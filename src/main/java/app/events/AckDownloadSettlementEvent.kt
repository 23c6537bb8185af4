/*
 * Immutable value bundling a settlement download response with a nullable source and a Scope.
 */
package app.events

import app.model.Scope
import app.response.DownloadSettlementResponse

data class AckDownloadSettlementEvent(
    val response: DownloadSettlementResponse,
    val source: String?,
    val receiver: Scope
)
