package app.profile.editprofile

/**
 * View state for success event of the profile update.
 */
internal object ProfileSavedState : EditProfileState()
