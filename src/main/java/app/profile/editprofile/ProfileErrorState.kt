package app.profile.editprofile

/**
 * View state for error event of the profile update.
 */
internal object ProfileErrorState : EditProfileState()
