// Stand-in for Huawei's HMF tasks OnFailureListener (com.huawei.hmf.tasks, not served).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
