/*
 * Pairs a non-null dynamic QR generation response with a nullable source and a receiver Scope.
 */
package app.events

import app.model.Scope
import app.response.PostQrDynamicGenerationResponse

data class AckPostQRDynamicGenerationEvent(
    val response: PostQrDynamicGenerationResponse,
    val source: String?,
    val receiver: Scope
)
