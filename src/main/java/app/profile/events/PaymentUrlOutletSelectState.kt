/*
 * The observer then selects the bound outlet id, or 0 when there is one outlet.
 */
package app.profile.events

internal object PaymentUrlOutletSelectState : PaymentUrlState()
