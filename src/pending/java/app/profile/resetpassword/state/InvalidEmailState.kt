package app.profile.resetpassword.state

/**
 * Posted for an INVALID_EMAIL status, and also when no network is available.
 */
object InvalidEmailState : ResetPasswordState()
