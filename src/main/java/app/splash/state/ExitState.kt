/*
 * Singleton splash state for an unsupported build when there is no context or Play Services are
 * unavailable.
 */
package app.splash.state

object ExitState : SplashState()
