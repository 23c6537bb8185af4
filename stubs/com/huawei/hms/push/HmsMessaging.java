// Stand-in for Huawei HMS Push's HmsMessaging (com.huawei.hms.push, not served). Without HMS Core
// a topic subscription fails.
package com.huawei.hms.push;

import android.content.Context;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> subscribe(String topic) {
        return Task.forException(new ApiException("HMS Core is not available on this device"));
    }
}
