/*
 * Carries a non-null share receipt response, a nullable source and a receiver Scope.
 */
package app.events

import app.model.Scope
import app.response.ShareReceiptResponse

data class AckPostShareReceipt(
    val response: ShareReceiptResponse,
    val source: String?,
    val receiver: Scope
)
