package app.merchant.login.state

/**
 * Carries the server's message; the fragment shows it in a toast.
 */
data class ServerOfflineState(val errorMsg: String?) : LoginState()
