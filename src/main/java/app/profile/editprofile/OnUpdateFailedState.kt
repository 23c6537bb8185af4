package app.profile.editprofile

/**
 * View state for failure event of the profile update.
 */
internal data class OnUpdateFailedState(var errorMessage: String?) : EditProfileState() {
    /**
     * Prints as OnUpdateFailed, without the class's State suffix.
     */
    override fun toString(): String = "OnUpdateFailed(errorMessage=$errorMessage)"
}
