/*
 * Holds a forgot-password response, a nullable source and the receiving Scope; equality compares
 * all three.
 */
package app.events

import app.model.Scope
import app.response.ApiResponseC

data class AckPostForgotPasswordEvent(val response: ApiResponseC, val source: String?, val receiver: Scope)
