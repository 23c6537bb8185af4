/*
 * Splash state posted on NO_NETWORK; its observer opens a low-connectivity dialog.
 */
package app.splash.state

object LoadingState : SplashState()
