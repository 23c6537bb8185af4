/*
 * A singleton ProfileState that OutletSelectListener posts when no network is available.
 */
package app.profile.ui

object Denied : ProfileState()
