package com.zenmelin.apisdk.repository.data.model.payload

/**
 *
 * @Description: forgot password - input forgot password email
 *
 */
class ForgotPasswordPayload {
    /**
     * Defaults to empty text until set; this class applies no format check.
     */
    var email: String = ""
}
