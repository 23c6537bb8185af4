package app.profile.events

/**
 * The message is nullable, so a timeout can arrive without any text.
 */
data class Timeout(val timeoutMsg: String?) : PaymentUrlState()
