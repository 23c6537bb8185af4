/*
 * Carries a nullable ResetPasswordPayload, a nullable source and the receiving Scope; equality
 * compares all three.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.model.payload.ResetPasswordPayload

data class PerformResetPasswordEvent(
    val payload: ResetPasswordPayload?,
    val source: String?,
    val receiver: Scope
)
