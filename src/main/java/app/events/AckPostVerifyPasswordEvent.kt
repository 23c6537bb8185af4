/*
 * Carries a non-null password verification response, a nullable source and a receiver Scope.
 */
package app.events

import app.model.Scope
import app.response.VerifyPasswordResponse

data class AckPostVerifyPasswordEvent(
    val response: VerifyPasswordResponse,
    val source: String?,
    val receiver: Scope
) {

}
