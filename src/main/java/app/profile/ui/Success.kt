/*
 * A ProfileState object with no payload and one shared instance.
 */
package app.profile.ui

object Success : ProfileState()
