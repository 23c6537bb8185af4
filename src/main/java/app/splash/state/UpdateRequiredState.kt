/*
 * Splash state for an unsupported build with Play Services available; its observer starts the
 * update check.
 */
package app.splash.state

object UpdateRequiredState : SplashState()
