/*
 * A ProfileState singleton carrying nothing; matching it needs no is-check.
 */
package app.profile.ui

object Hidden : ProfileState()
