/*
 * Stateless singleton AboutBoostState for the error case; it carries no data.
 */
package profile.aboutboost.state

object AboutBoostErrorState: AboutBoostState()
