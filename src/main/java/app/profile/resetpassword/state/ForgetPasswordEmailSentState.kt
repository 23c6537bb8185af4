package app.profile.resetpassword.state

/**
 * emailAddress holds the text of the view model's email, which is "null" when that field was empty.
 */
data class ForgetPasswordEmailSentState(var emailAddress: String?) : ResetPasswordState() {
    override fun toString() = "OnSentForgetPasswordEmailSuccess(emailAddress=$emailAddress)"
}
