package app.push

import com.zenmelin.core.data.DataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.Task

internal class SubscribeListener(val host: PushInitializer) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // When the task succeeded, the topic status is stored as true. Otherwise, its exception
        // is reported.
        if (task.isSuccessful) {
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(host.context)
            }
            val dataStore = DataStore.instance as DataStore
            dataStore.setTopicStatus(true)
        } else {
            FirebaseCrashlytics.getInstance().recordException(task.exception)
        }
    }
}
