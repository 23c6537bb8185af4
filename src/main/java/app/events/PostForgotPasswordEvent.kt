/*
 * Carries a nullable ForgotPasswordPayload with a nullable source and a receiver Scope, so only
 * the receiver is required.
 */
package app.events

import app.model.Scope
import com.zenmelin.apisdk.repository.data.model.payload.ForgotPasswordPayload

data class PostForgotPasswordEvent(
    val payload: ForgotPasswordPayload?,
    val source: String?,
    val receiver: Scope
) {

}
