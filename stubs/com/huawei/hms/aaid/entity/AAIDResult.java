// Stand-in for Huawei HMS Push's AAIDResult (com.huawei.hms.aaid.entity, not served).
package com.huawei.hms.aaid.entity;

public class AAIDResult {
    private String id;

    public String getId() {
        return id;
    }
}
