package app.profile.resetpassword.state

/**
 * Posted for a FAILURE response whose status code is non-null and not 3113.
 */
object GeneralErrorState : ResetPasswordState()
