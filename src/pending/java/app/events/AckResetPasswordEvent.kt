package app.events

import app.model.Scope
import app.response.ApiResponseT

/**
 * Carries a reset-password reply with its optional source and the scope meant to handle it.
 */
data class AckResetPasswordEvent(val response: ApiResponseT, val source: String?, val receiver: Scope)
