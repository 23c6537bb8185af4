// Stand-in for Huawei HMS's HMSLog (com.huawei.hms.support.log, not served): writes to the
// Android log.
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
