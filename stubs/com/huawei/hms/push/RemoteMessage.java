// Stand-in for Huawei HMS Push's RemoteMessage (com.huawei.hms.push, not served), read from the
// delivered extras: "from"; "data", the data payload as JSON object text (getData gives it as
// is, getDataOfMap as a map; empty when absent or malformed); a notification part when the
// extras hold a Bundle "notification" with "title" and "body".
package com.huawei.hms.push;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getData() {
        String data = bundle.getString("data");
        return data != null ? data : "";
    }

    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(getData());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }

    public Notification getNotification() {
        Bundle notification = bundle.getBundle("notification");
        if (notification == null) return null;
        return new Notification(notification.getString("title"), notification.getString("body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
