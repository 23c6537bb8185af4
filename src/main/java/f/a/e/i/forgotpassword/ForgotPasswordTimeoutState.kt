/*
 * A forgot-password state that carries an optional timeout message and has a custom toString.
 */
package f.a.e.i.forgotpassword

data class ForgotPasswordTimeoutState(val timeoutMsg: String?) : ForgotPasswordState() {
    override fun toString() = "Timeout(timeoutMsg=$timeoutMsg)"
}
