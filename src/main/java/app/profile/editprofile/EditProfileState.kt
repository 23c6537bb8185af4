/*
 * Sealed root of the edit-profile view states posted to uiState.
 */
package app.profile.editprofile

sealed class EditProfileState
