/*
 * A singleton ProfileState posted when the drawer's primary action opens the payment form.
 */
package app.profile.ui

object Dismissed : ProfileState()
