package app.events

import app.model.Scope
import app.response.QuavaLiaDetailsResponse

/**
 * Response is non-null, so every instance holds a QuavaLiaDetailsResponse.
 */
data class AckGetQuavaLiaDetailsEvent(
    val response: QuavaLiaDetailsResponse,
    val source: String?,
    val receiver: Scope
)
