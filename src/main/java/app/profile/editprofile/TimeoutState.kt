package app.profile.editprofile

/**
 * View state for timeout event for API.
 */
internal data class TimeoutState(val timeoutMsg: String?) : EditProfileState() {
    /**
     * Prints as Timeout, without the class's State suffix.
     */
    override fun toString(): String = "Timeout(timeoutMsg=$timeoutMsg)"
}
