/*
 * A field-free ProfileState singleton; equality is reference equality.
 */
package app.profile.ui

object Shown : ProfileState()
