/*
 * Holds a non-null daily settlement response, a nullable source and a required Scope receiver.
 */
package app.events

import app.model.Scope
import app.response.DailySettlementResponse

data class AckGetDailySettlementEvent(
    val response: DailySettlementResponse,
    val source: String?,
    val receiver: Scope
)
