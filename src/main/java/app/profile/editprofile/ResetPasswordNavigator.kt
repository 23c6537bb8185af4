/*
 * Runnable that looks up the fragment's NavController when run and follows the
 * edit-profile-to-reset-password action with no arguments or options.
 */
package app.profile.editprofile

import com.zenmelin.profile.R
import com.zenmelin.profile.views.editprofile.EditProfileFragment
import androidx.navigation.fragment.NavHostFragment

internal class ResetPasswordNavigator(private val fragment: EditProfileFragment) : Runnable {

    override fun run() {
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.action_editProfileFragment_to_resetPasswordFragment, null, null)
    }
}
