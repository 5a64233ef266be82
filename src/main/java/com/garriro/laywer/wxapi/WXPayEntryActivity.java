/*
 * Receives WeChat's reply to a payment, handles it in onResp and then finishes. A successful pay
 * reply triggers a user-info request with the stored token. A code-1 answer posts a sticky
 * EventData keyed "pay_success" with the returned money, and any other code shows the server's
 * msg. A failed or cancelled payment shows a toast instead.
 */
package com.garriro.laywer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garriro.laywer.app.Code;
import com.garriro.laywer.app.Constants;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this screen with its answer to a PayReq sent by PayUtils. A paid answer posts the
 * sticky "pay_success" with the balance the server now reports; MeMoneyActivity and
 * UserEnterPayActivity wait for it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is made with the app id, and handleIntent reads WeChat's result from the
        // launch intent and calls onResp.
        api = WXAPIFactory.createWXAPI(this, Code.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the reply that relaunched this screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a pay-type reply with ERR_OK goes on; any other type or code falls to the toast
        // below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The stored token is sent as a header so the server returns this user's current
            // balance.
            OkGo.<String>post(Constants.Companion.getUSER_INFO())
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            // Code 1 means success in the server's reply envelope.
                            if (jsonObject.getInteger("code") == 1) {
                                EventData eventData = new EventData();
                                eventData.setKeys("pay_success");
                                eventData.setPriceFloat(jsonObject.getJSONObject("data").getFloat("money"));
                                // Sticky, so a subscriber that registers after the post still
                                // receives it.
                                EventBus.getDefault().postSticky(eventData);
                            } else {
                                AToast.show(jsonObject.getString("msg"));
                            }
                        }
                    });
        } else {
            // The toast says "payment cancelled" when the user backed out, otherwise "payment
            // failed".
            AToast.show(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
        }
        // Finishes at once without waiting for the request; its callback still runs after this.
        finish();
    }
}
