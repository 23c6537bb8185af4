/*
 * A ProfileState singleton with no data, compared by reference.
 */
package app.profile.ui

object Empty : ProfileState()
