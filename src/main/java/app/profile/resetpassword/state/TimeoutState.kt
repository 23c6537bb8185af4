package app.profile.resetpassword.state

/**
 * Built from a TIMEOUT message. toString prints the label Timeout.
 */
data class TimeoutState(val timeoutMsg: String?) : ResetPasswordState() {
    override fun toString() = "Timeout(timeoutMsg=$timeoutMsg)"
}
