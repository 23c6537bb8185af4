/*
 * Immutable data class holding a static QR response, a nullable source and the receiving Scope.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseX

data class AckGetStaticQrEvent(val response: ApiResponseX, val source: String?, val receiver: Scope)
