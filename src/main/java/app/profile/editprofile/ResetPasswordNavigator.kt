package app.profile.editprofile

import com.zenmelin.profile.R
import com.zenmelin.profile.views.editprofile.EditProfileFragment
import t.a.a.a.a

internal class ResetPasswordNavigator(private val fragment: EditProfileFragment) : Runnable {

    override fun run() {
        // Uses the edit-profile-to-reset-password action id with null for both remaining
        // arguments.
        a.A(fragment)
            .g(R.id.action_editProfileFragment_to_resetPasswordFragment, null, null)
    }
}
