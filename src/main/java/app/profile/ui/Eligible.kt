/*
 * A singleton ProfileState posted by OutletSelectListener before it requests a QR link.
 */
package app.profile.ui

object Eligible : ProfileState()
