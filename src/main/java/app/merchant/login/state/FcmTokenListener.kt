/*
 * Handles the completion of a Firebase instance-ID request for the login screen. On failure it
 * logs a warning and returns. On success it compares the returned token with the one held by
 * SessionManager2. When they differ, it saves the platform label "GMS" and then the new token. In
 * either successful case it finally copies the session's token into the view model's storedToken.
 * Every read of SessionManager2.instance here is preceded by a null check that creates it from
 * viewModel.context.
 */
package app.merchant.login.state

import android.util.Log
import app.session.SessionManager2
import com.zenmelin.merchant.view.login.LoginViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

class FcmTokenListener(private val viewModel: LoginViewModel) :
    OnCompleteListener<InstanceIdResult?> {
    override fun onComplete(task: Task<InstanceIdResult?>) {
        if (!task.isSuccessful) {
            Log.w("TAG", "getInstanceId failed", task.exception)
            // Returning here leaves the view model's storedToken untouched, so a failed request
            // keeps whatever value it held.
            return
        }
        // The session singleton is created from the view model's context on first use.
        val context = viewModel.context
        if (SessionManager2.instance == null) {

            SessionManager2.instance = SessionManager2(
                context
            )

        }
        // The platform and token are only stored when the token differs from the saved one.
        if ((SessionManager2.instance as SessionManager2).notificationToken != task.result?.token.toString()) {
            val platformContext = viewModel.context
            if (SessionManager2.instance == null) {

                SessionManager2.instance = SessionManager2(
                    platformContext
                )

            }
            (SessionManager2.instance as SessionManager2).setNotificationPlatform("GMS")

            val tokenContext = viewModel.context
            if (SessionManager2.instance == null) {

                SessionManager2.instance = SessionManager2(
                    tokenContext
                )

            }
            (SessionManager2.instance as SessionManager2).setNotificationToken(task.result?.token.toString())

        }


        val storedTokenContext = viewModel.context
        if (SessionManager2.instance == null) {

            SessionManager2.instance = SessionManager2(
                storedTokenContext
            )

        }
        // This is read back from the session, so it holds the new token after a save, or the
        // earlier saved one when they matched.
        viewModel.storedToken = (SessionManager2.instance as SessionManager2).notificationToken

    }
}
