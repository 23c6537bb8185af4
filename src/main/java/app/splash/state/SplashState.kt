/*
 * Sealed base of the splash UI states posted by SplashConfigObserver.
 */
package app.splash.state

sealed class SplashState
