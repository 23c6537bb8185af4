/*
 * Carries the current password as a non-null String, with a nullable source and a receiver Scope.
 */
package app.events

import app.model.Scope

data class PostVerifyPasswordEvent(
    val currentPassword: String,
    val source: String?,
    val receiver: Scope
)
