/*
 * Stateless singleton AboutBoostState for the loading case; it carries no data.
 */
package profile.aboutboost.state

object AboutBoostLoadingState: AboutBoostState()
