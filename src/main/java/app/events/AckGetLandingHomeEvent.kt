/*
 * Immutable data class holding a landing-home response, a nullable source and the receiving Scope.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseG

data class AckGetLandingHomeEvent(val response: ApiResponseG, val source: String?, val receiver: Scope)
