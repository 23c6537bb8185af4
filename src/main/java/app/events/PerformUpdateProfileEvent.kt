/*
 * Carries a nullable UpdateProfilePayload with a nullable source and a receiver Scope, so only the
 * receiver is required.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.model.payload.UpdateProfilePayload

data class PerformUpdateProfileEvent(
    val payload: UpdateProfilePayload?,
    val source: String?,
    val receiver: Scope
) {

}
