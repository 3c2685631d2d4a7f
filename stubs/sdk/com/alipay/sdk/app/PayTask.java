// Stand-in for the Alipay SDK's pay call (com.alipay.sdk.app.PayTask). No payment can be made here: every payment
// answers unpaid, resultStatus "6001" (user cancelled) with an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
