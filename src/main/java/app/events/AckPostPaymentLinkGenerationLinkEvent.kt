/*
 * Holds a nullable payment link generation response, a nullable source and a receiver Scope, so
 * only the receiver is required.
 */
package app.events

import app.model.Scope
import app.response.PaymentLinkGenerationResponse

data class AckPostPaymentLinkGenerationLinkEvent(
    val response: PaymentLinkGenerationResponse?,
    val source: String?,
    val receiver: Scope
) {

}
