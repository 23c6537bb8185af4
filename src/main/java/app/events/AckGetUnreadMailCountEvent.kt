/*
 * Immutable data class holding an unread-mail-count response, a nullable source and the receiving
 * Scope.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseI

data class AckGetUnreadMailCountEvent(val response: ApiResponseI, val source: String?, val receiver: Scope)
