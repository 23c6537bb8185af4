/*
 * Posted on NO_NETWORK, after which the observer hides progress and shows the transparent dialog.
 */
package app.profile.events

internal object PaymentUrlLoadingState : PaymentUrlState()
