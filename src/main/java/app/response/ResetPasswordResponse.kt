/*
 * BaseResponse subtype for password resets that inherits the NONE and null defaults.
 */
package app.response

class ResetPasswordResponse: BaseResponse()
