package app.events

import app.model.Scope
import app.response.QrDynamicGenerationResponse

/**
 * The response is required; only the source may be null.
 */
data class AckPostQRDynamicGenerationEvent(
    val response: QrDynamicGenerationResponse,
    val source: String?,
    val receiver: Scope
)
