/*
 * Stateless singleton for the error case of the onboarding states.
 */
package app.onboarding.state

object ErrorState : OnboardingState()
