package app.profile.resetpassword.state

/**
 * Posted when an ERROR response carries status code 3113.
 */
object InvalidPasswordState : ResetPasswordState()
