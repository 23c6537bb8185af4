/*
 * A ProfileState singleton holding no data and matched by identity.
 */
package app.profile.ui

object Reset : ProfileState()
