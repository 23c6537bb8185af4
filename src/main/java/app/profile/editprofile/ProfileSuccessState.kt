/*
 * Data-free singleton edit-profile state, so equality is plain identity.
 */
package app.profile.editprofile

internal object ProfileSuccessState : EditProfileState()
