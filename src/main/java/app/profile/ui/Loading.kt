/*
 * A stateless ProfileState object with one shared instance, so equality is identity.
 */
package app.profile.ui

object Loading : ProfileState()
