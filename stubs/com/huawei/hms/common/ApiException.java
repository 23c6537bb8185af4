// Stand-in for Huawei HMS's ApiException (com.huawei.hms.common, not served): the error an HMS
// call reports, here the absence of HMS Core.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
