/*
 * Posted by the reset-password observer when the response status is SUCCESS.
 */
package app.profile.resetpassword.state

object SuccessState : ResetPasswordState()
