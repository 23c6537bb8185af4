/*
 * Splash state posted for a supported build; its observer routes to home or onboarding.
 */
package app.splash.state

object RouteState : SplashState()
