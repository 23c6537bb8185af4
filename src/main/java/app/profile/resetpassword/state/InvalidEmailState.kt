package app.profile.resetpassword.state

/**
 * Posted for a NO_NETWORK status, and also when no network is available.
 */
object InvalidEmailState : ResetPasswordState()
