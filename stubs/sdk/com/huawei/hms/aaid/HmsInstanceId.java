// Stand-in for Huawei HMS Core's push token service (com.huawei.hms.aaid.HmsInstanceId). HMS Core is not on this
// device, so asking for a token fails with ApiException, as the real SDK does without HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available on this device");
    }
}
