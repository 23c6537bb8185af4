/*
 * Stateless singleton for the idle case of the onboarding states.
 */
package app.onboarding.state

object IdleState : OnboardingState()
