/*
 * Holds a logout response, a nullable source and the receiving Scope; equality compares all three.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseM

data class AckPerformLogoutEvent(
    val response: ApiResponseM,
    val source: String?,
    val receiver: Scope
)
