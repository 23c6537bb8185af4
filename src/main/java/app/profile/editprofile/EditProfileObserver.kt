/*
 * LiveData observer that passes each edit-profile state, together with its fragment, to
 * EditProfileFragment.handleEvent.
 */
package app.profile.editprofile

import androidx.lifecycle.Observer
import com.zenmelin.profile.views.editprofile.EditProfileFragment

/**
 * Observer for view state.
 */
class EditProfileObserver(private val fragment: EditProfileFragment) :
    Observer<EditProfileState> {

    override fun onChanged(it: EditProfileState) {
        EditProfileFragment.handleEvent(fragment, it)
    }
}
