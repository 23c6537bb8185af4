package app.events

import app.model.Scope

/**
 * Carries a Boolean isCsv flag with required start and end date Strings.
 */
data class GetDownloadSettlementEvent(
    val isCsv: Boolean,
    val startDate: String,
    val endDate: String,
    val source: String?,
    val receiver: Scope
)
