// Stand-in for Firebase Instance ID's InstanceIdResult (firebase-iid): the token a successful
// getInstanceId() gives.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
