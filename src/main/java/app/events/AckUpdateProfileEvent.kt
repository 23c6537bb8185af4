/*
 * Carries the ApiResponseZ result of a profile update, with its optional source and receiving
 * Scope.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseZ

data class AckUpdateProfileEvent(val response: ApiResponseZ, val source: String?, val receiver: Scope)
