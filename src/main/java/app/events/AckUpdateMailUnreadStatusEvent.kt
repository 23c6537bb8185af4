/*
 * Carries the ApiResponseY result of a mail unread-status update, with its optional source and
 * receiving Scope.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseY

data class AckUpdateMailUnreadStatusEvent(val response: ApiResponseY, val source: String?, val receiver: Scope)
