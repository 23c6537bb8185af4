/*
 * Splash state carrying the timeout response message, which is shown in a long toast.
 */
package app.splash.state

data class Timeout(val timeoutMsg: String) : SplashState()
