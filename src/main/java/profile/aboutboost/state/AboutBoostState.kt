/*
 * Base type for the about-boost UI states, which AboutBoostStateObserver casts each value to.
 */
package profile.aboutboost.state

abstract class AboutBoostState
