/*
 * Singleton splash state posted on a FAILURE response and shown as a generic toast.
 */
package app.splash.state

object ApiErrorState : SplashState()
