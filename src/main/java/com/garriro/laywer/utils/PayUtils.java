/*
 * Starts a payment by type: for the WeChat code, it sends attach to the server's wxPay call and
 * passes the returned parameters to the WeChat SDK as a PayReq. The activity is kept in a static
 * field because the SDK client is created only when the server reply arrives. The Alipay code and
 * any other value start nothing.
 */
package com.garriro.laywer.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garriro.laywer.app.Code;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.lawers.bean.WxPayBean;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;

public class PayUtils {
    /**
     * Set by toPay and read in the wxPay callback, so calling toWxPay directly uses whichever
     * activity toPay stored last.
     */
    private static Activity activitys;

    public static void toPay(Activity activity, String pay_type, String attach) {
        activitys = activity;
        // A switch on a String throws NullPointerException for a null pay_type, and a value
        // matching neither code does nothing.
        switch (pay_type) {
            case Code.CODE_PAY_WX:
                toWxPay(attach);
                break;
            case Code.CODE_PAY_ALPAY:
                break;

        }


    }

    /**
     * Despite the parameter name, toPay passes its attach argument here, and it is sent to wxPay
     * unchanged.
     */
    public static void toWxPay(String money) {
        WanService.Companion.wxPay(money)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<WxPayBean>() {

                    @Override
                    public void _onNext(WxPayBean s) {
                        final IWXAPI wxApi = WXAPIFactory.createWXAPI(activitys, null);
                        wxApi.registerApp("YOUR_WECHAT_APP_ID");
                        // Every request field is copied from the server reply, including the sign,
                        // so no signature is computed in the app.
                        PayReq request = new PayReq();
                        request.appId = s.getAppid();
                        request.partnerId = s.getPartnerid();//微信支付分配的商户号
                        request.prepayId = s.getPrepayid();//预支付订单号
                        request.packageValue = s.getPackageX();
                        request.nonceStr = s.getNoncestr();//随机字符串
                        // The timestamp is turned into its decimal string form with + "".
                        request.timeStamp = s.getTimestamp() + "";
                        request.sign = s.getSign();
                        wxApi.sendReq(request);//调用微信APP支付

                    }
                });

    }

}
