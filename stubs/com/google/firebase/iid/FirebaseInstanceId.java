// Stand-in for Firebase Instance ID's FirebaseInstanceId (firebase-iid). The real one needs an
// initialised FirebaseApp (a Firebase project's google-services values, which cannot be had) and
// Play services: here no token exists, so getToken() is null and getInstanceId() fails as it
// does when the service cannot be reached (IOException "SERVICE_NOT_AVAILABLE").
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
