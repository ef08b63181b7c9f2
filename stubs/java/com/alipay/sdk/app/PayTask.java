// Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK. No payment is made: every order
// comes back unpaid, as cancelled by the user (resultStatus "6001"). Only a test (in this package)
// may set resultStatus to "9000" to act out a paid order.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers like the SDK does: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户取消");
        return result;
    }
}
