/*
 * Carries a non-null QR link generation response, a nullable source and a receiver Scope.
 */
package app.events

import app.model.Scope
import app.response.QrLinkGenerationResponse

data class AckPostQrLinkGenerationLinkEvent(
    val response: QrLinkGenerationResponse,
    val source: String?,
    val receiver: Scope
)
