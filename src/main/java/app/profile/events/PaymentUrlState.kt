/*
 * Sealed root of the payment-link view states that PaymentUrlEventObserver handles.
 */
package app.profile.events

sealed class PaymentUrlState
