package app.push

import com.zenmelin.core.data.DataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class SubscribeListener(val host: PushInitializer) : f.g.b.a.c<Void> {
    override fun onComplete(task: f.g.b.a.f_2<Void>) {
        // When task.f() is true, the topic status is stored as true. Otherwise, task.d() is
        // reported.
        if (task.f()) {
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(host.context)
            }
            val dataStore = DataStore.instance as DataStore
            dataStore.setTopicStatus(true)
        } else {
            FirebaseCrashlytics.getInstance().recordException(task.d())
        }
    }
}
