/*
 * A stateless ProfileState singleton with one shared instance, so equality is identity.
 */
package app.profile.ui

object Cancelled : ProfileState()
