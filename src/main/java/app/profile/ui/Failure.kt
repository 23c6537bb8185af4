/*
 * A field-free ProfileState object with a single instance throughout the process.
 */
package app.profile.ui

object Failure : ProfileState()
