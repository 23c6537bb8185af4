/*
 * Immutable data class holding a static QR PDF response, a nullable source and the receiving
 * Scope.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseW

data class AckGetStaticQrPdfEvent(val response: ApiResponseW, val source: String?, val receiver: Scope)
