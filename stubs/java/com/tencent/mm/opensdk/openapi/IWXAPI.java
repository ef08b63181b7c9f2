// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI of the WeChat open SDK.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** False when the request could not be handed to WeChat. */
    boolean sendReq(PayReq req);
}
