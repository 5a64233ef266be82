/*
 * Holds shared string constants for payment: the WeChat app id and the two channel codes, one for
 * WeChat Pay and one for Alipay.
 */
package com.garriro.laywer.app;

/**
 * 常量类
 */
public class Code {
    //------------支付相关的常量----------------------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 微信支付服务key
     */
    public final static String WX_APP_ID = "YOUR_WX_APP_ID";

    public final static String CODE_PAY_WX = "WXPAY";
    public final static String CODE_PAY_ALPAY="ALIPAY";
}
