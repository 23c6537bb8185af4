package app.profile.resetpassword.state

/**
 * Built from an API_ERROR message. toString prints the label Timeout.
 */
data class TimeoutState(val timeoutMsg: String?) : ResetPasswordState() {
    override fun toString() = "Timeout(timeoutMsg=$timeoutMsg)"
}
