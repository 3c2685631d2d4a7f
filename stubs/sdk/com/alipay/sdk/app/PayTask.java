// Stand-in for the Alipay SDK's pay call (com.alipay.sdk.app.PayTask). No payment can be made here: every payment
// answers unpaid, resultStatus "6001" (user cancelled), the one key the app reads.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.singletonMap("resultStatus", "6001");
    }
}
