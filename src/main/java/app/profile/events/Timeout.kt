/*
 * A PaymentUrlState carrying an optional message; as a data class, equality compares that message.
 */
package app.profile.events

data class TimeoutEvent(val timeoutMsg: String?) : PaymentUrlState()
