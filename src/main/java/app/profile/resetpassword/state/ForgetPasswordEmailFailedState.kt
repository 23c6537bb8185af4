/*
 * Carries the error message from a TIMEOUT or FAILURE forgot-password response.
 */
package app.profile.resetpassword.state

data class ForgetPasswordEmailFailedState(var errorMessage: String?) : ResetPasswordState() {
    override fun toString() = "OnSentForgetPasswordEmailFailure(errorMessage=$errorMessage)"
}
