package app.events

import app.model.Scope

/**
 * Carries a nullable mailbox id and a Boolean enable flag with a source and a Scope.
 */
data class UpdateMailUnreadStatusEvent(
    val mailBoxId: String?,
    val enable: Boolean,
    val source: String?,
    val receiver: Scope
)
