package app.profile.events

/**
 * View state for showing the outlet selection drawer.
 */
internal object PaymentUrlShowOutletDialogState : PaymentUrlState()
