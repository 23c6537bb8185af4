package app.merchant.login.state

import com.zenmelin.core.data.DataStore
import com.zenmelin.merchant.view.login.LoginViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Outcome of the push topic subscription made on login (the Firebase counterpart of
 * app.push.SubscribeListener).
 */
class LoginSuccessListener(private val viewModel: LoginViewModel) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // When the task succeeded, the topic status is stored as true. Otherwise, its exception
        // is reported.
        if (task.isSuccessful) {
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(viewModel.context)
            }
            val dataStore = DataStore.instance as DataStore
            dataStore.setTopicStatus(true)
        } else {
            FirebaseCrashlytics.getInstance().recordException(task.exception)
        }
    }
}
