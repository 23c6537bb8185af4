/*
 * Sealed base of the onboarding states, such as IdleState, FinishedState and ErrorState.
 */
package app.onboarding.state

sealed class OnboardingState
