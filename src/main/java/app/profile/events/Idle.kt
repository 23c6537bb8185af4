/*
 * Data-free singleton subclass of PaymentUrlState that observers can match by identity.
 */
package app.profile.events

object Idle : PaymentUrlState()
