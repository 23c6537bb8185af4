/*
 * Sealed base for profile UI states, so a when over it can be exhaustive.
 */
package app.profile.ui

sealed class ProfileState
