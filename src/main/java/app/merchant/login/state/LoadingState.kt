package app.merchant.login.state

/**
 * Posted when the login request goes out; the fragment shows its progress.
 */
object LoadingState : LoginState()
