// Stand-in for Huawei HMS Core's checked error (com.huawei.hms.common.ApiException).
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
