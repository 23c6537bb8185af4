package app.events

import app.model.Scope

/**
 * Parameterless request holding only a nullable source and a required Scope receiver.
 */
data class GetFAQListEvent(
    val source: String?,
    val receiver: Scope
)
