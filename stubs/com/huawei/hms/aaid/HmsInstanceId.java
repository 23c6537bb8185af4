// Stand-in for Huawei HMS Push's HmsInstanceId (com.huawei.hms.aaid, not served). It answers as
// on a device without HMS Core: no token (getToken throws ApiException) and no AAID (a failed
// task).
package com.huawei.hms.aaid;

import android.content.Context;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    static final String NO_HMS_CORE = "HMS Core is not available on this device";

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public Task<AAIDResult> getAAID() {
        return Task.forException(new ApiException(NO_HMS_CORE));
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(NO_HMS_CORE);
    }
}
