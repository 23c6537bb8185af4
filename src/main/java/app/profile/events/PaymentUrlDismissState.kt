/*
 * Singleton state, and PaymentUrlEventObserver responds by showing the fragment's progress.
 */
package app.profile.events

internal object PaymentUrlDismissState : PaymentUrlState()
