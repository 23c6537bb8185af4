package app.merchant.login.state

/**
 * Posted when there is no network; the fragment shows its error dialog.
 */
object ErrorState : LoginState()
