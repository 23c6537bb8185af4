package app.profile.events

/**
 * View state for a failed payment link request; shows a generic error toast.
 */
internal object PaymentUrlFailedState : PaymentUrlState()
