/*
 * Immutable value pairing a non-null login response with a nullable source and a Scope receiver.
 */
package app.events

import app.model.Scope
import app.response.AuthLoginResponse

data class AckAuthLoginCredentialEvent(
    val response: AuthLoginResponse,
    val source: String?,
    val receiver: Scope
)
