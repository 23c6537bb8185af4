/*
 * Edit-profile view state with no data, held as one singleton.
 */
package app.profile.editprofile

internal object ProfileDismissState : EditProfileState()
