// Stand-in for Huawei HMS Push's HmsMessageService (com.huawei.hms.push, not served). As the host
// does, an intent with action com.huawei.push.action.MESSAGING_EVENT is delivered: with extra
// "message_type" = "new_token" its "device_token" goes to onNewToken, otherwise its extras go to
// onMessageReceived as a RemoteMessage.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            if ("new_token".equals(intent.getStringExtra("message_type"))) {
                onNewToken(intent.getStringExtra("device_token"));
            } else {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
