package app.events

import app.model.Scope

/**
 * Dates and paging are Strings here, not Ints; toDate and outletId may be null, while fromDate is
 * required.
 */
data class GetDailySettlementEvent(
    val fromDate: String,
    val toDate: String?,
    val pageSize: String,
    val pageNumber: String,
    val outletId: String?,
    val source: String?,
    val receiver: Scope
)
