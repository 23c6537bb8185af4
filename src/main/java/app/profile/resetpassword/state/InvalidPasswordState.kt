package app.profile.resetpassword.state

/**
 * Posted when a FAILURE response carries status code 3113.
 */
object InvalidPasswordState : ResetPasswordState()
