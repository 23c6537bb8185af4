/*
 * Stateless singleton for the finished case of the onboarding states.
 */
package app.onboarding.state

object FinishedState : OnboardingState()
