/*
 * Wraps a generic ApiResult with a nullable source and a required Scope receiver.
 */
package app.events

import app.model.Scope
import app.response.ApiResult

data class AckGetAppConfigEvent(
    val response: ApiResult,
    val source: String?,
    val receiver: Scope
)
