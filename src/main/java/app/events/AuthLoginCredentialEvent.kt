/*
 * Request carrying a non-null LoginPayload, a nullable source and a Scope receiver.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.model.payload.LoginPayload

data class AuthLoginCredentialEvent(
    val payload: LoginPayload,
    val source: String?,
    val receiver: Scope
)
