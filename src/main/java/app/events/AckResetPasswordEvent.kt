/*
 * Carries a password-reset response, with its optional source and the Scope that receives it.
 */
package app.events

import app.model.Scope
import app.response.ResetPasswordResponse

data class AckResetPasswordEvent(val response: ResetPasswordResponse, val source: String?, val receiver: Scope)
