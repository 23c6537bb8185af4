package app.events

import app.model.Scope

/**
 * Request carrying a single nullable String payload with a source and a Scope receiver.
 */
data class GetQuavaLiaDetailsEvent(
    val payload: String?,
    val source: String?,
    val receiver: Scope
)
