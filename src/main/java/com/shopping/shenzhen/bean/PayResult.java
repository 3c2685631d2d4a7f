package com.shopping.shenzhen.bean;

import java.util.Map;

/**
 * The answer of the Alipay pay call. resultStatus "9000" means 支付成功.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
