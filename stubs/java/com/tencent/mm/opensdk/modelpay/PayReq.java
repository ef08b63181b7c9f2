// Stand-in for com.tencent.mm.opensdk.modelpay.PayReq of the WeChat open SDK: the fields of a
// WeChat pay request.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
