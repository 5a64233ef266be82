/*
 * Pays for one order. It shows the order's price and the user's balance, first from the cached
 * "money" preference and then refreshed from the user-info endpoint. The user can attach a coupon
 * picked in MeYhzActivity. On confirm, it sends the user to MeChongzhiActivity when the balance
 * (plus any coupon amount) is below the price; otherwise it calls payOrder, and on success opens
 * UesrPaySuccessActivity with the order details. While started, it reacts to sticky EventData: key
 * "500" with value "1" closes the screen and posts "600", and "pay_success" refreshes the balance.
 */
package com.garriro.laywer.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garriro.laywer.R;
import com.garriro.laywer.app.Constants;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.lawers.bean.PayOrderBean;
import com.garriro.laywer.ui.me.activity.MeChongzhiActivity;
import com.garriro.laywer.ui.me.activity.MeYhzActivity;
import com.garriro.laywer.utils.MathUtil;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserEnterPayActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_me_pricenum)
    TextView tvMePricenum;
    @BindView(R.id.rl_click_yhq)
    RelativeLayout rlClickYhq;
    @BindView(R.id.tv_me_yhq_num)
    TextView tvMeYhqNum;
    @BindView(R.id.tv_yhq_jinb)
    TextView tvYhqJinb;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.iv_select_yhq)
    ImageView iv_select_yhq;
    @BindView(R.id.tv_enter_num)
    TextView tvEnterNum;
    @BindView(R.id.ll_money_num)
    LinearLayout ll_money_num;
    /**
     * Taken from the launching intent and forwarded unchanged to the success screen.
     */
    private String order_id, order_no, type;
    /**
     * Order price in whole units; -1 when the intent carries no "price" extra.
     */
    private int price;
    /**
     * Current balance; network() overwrites it, and the confirm branch compares it with price.
     */
    private float money;
    /**
     * Coupon id sent to payOrder as text; 0 means no coupon, so an order without a coupon is paid
     * with couponId "0".
     */
    private int yhq_id;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_pay;
    }

    @Override
    protected void initData() {
        tvTitle.setText("支付订单");
        order_id = getIntent().getStringExtra("order_id");
        order_no = getIntent().getStringExtra("order_no");
        type = getIntent().getStringExtra("type");
        price = getIntent().getIntExtra("price", -1);
        tvPriceNum.setText(price + "");
        // Shows the cached balance at once (0 when nothing is stored); network() replaces it when
        // the server answers.
        money = SPUtils.getInstance().getFloat("money", 0);
        tvMePricenum.setText(MathUtil.formatePrice(money + ""));
        tvEnterNum.setText("确认支付  " + price + "币");

        // Refreshes the balance so the check on confirm uses the server value rather than only the
        // cache.
        network();
    }


    /**
     * Does nothing without a stored token. On code 1 it caches data.money and updates the field
     * and the label; any other code shows the server's msg; a body that fails to parse is printed
     * and ignored.
     */
    private void network() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            OkGo.<String>post(Constants.Companion.getUSER_INFO())
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            try {
                                JSONObject jsonObject = JSON.parseObject(body);
                                if (jsonObject.getInteger("code") == 1) {
                                    float balance = jsonObject.getJSONObject("data").getFloat("money");
                                    // Storing the value keeps the cache current for the next time
                                    // this screen opens before the request returns.
                                    SPUtils.getInstance().put("money", balance);
                                    money = balance;
                                    tvMePricenum.setText(MathUtil.formatePrice(money + ""));
                                } else {
                                    AToast.show(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder searches the window's decor view, so the layout from getLayoutRes must
        // already be in place when this runs.
        ButterKnife.bind(this);
    }

    /**
     * Tracks the coupon toggle; it flips on every click of rl_click_yhq, even when the picker
     * returns nothing.
     */
    private boolean isYhq;

    @OnClick({R.id.tv_enter_num, R.id.rl_click_yhq, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_click_yhq:
                // Turning the toggle on opens the coupon picker with the price and order id, and
                // the result comes back to onActivityResult under request code 1001.
                if (!isYhq) {
                    iv_select_yhq.setSelected(true);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("select", true);
                    bundle.putInt("price", price);
                    bundle.putString("order_id", order_id);
                    startActForResult(MeYhzActivity.class, bundle, 1001);
                } else {
                    // Turning it off resets all coupon state, so a later confirm pays without a
                    // coupon.
                    iv_select_yhq.setSelected(false);
                    ll_money_num.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    yhq_num = "";
                    yhq_sum_num = "";
                    yhq_id = 0;
                }
                // Because the flip happens after both branches, cancelling the picker still leaves
                // isYhq true, and the next click takes the clearing branch.
                isYhq = !isYhq;
                break;
            case R.id.tv_enter_num:
                // With a coupon, its amount counts toward the price; for example, money 30,
                // yhq_num "20" and price 45 gives 50 ≥ 45, so payment goes ahead. yhq_num must be
                // numeric text for parseDouble.
                if (!TextUtils.isEmpty(yhq_num)) {
                    if (money + Double.parseDouble(yhq_num) < price) {
                        startAct(MeChongzhiActivity.class);
                    } else {
                        payMoney(order_id, yhq_id + "");
                    }
                } else {
                    if (TextUtils.isEmpty(yhq_num)) {
                        // Without a coupon, the balance alone must cover the price; for example,
                        // money 30 and price 45 leads to the recharge screen.
                        if (money < price) {
                            startAct(MeChongzhiActivity.class);
                        } else {
                            payMoney(order_id, yhq_id + "");
                        }
                    }


                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs payOrder on an IO thread and delivers results on the main thread through
     * RxResultHelper.handleResult. An is_money of 0 from the server still sends the user to
     * recharge; otherwise it opens the success screen without finishing this one.
     */
    private void payMoney(final String orderId, String couponId) {
        WanService.Companion.payOrder(orderId, couponId)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<PayOrderBean>() {
                    @Override
                    public void _onNext(PayOrderBean payOrderBean) {
                        if (payOrderBean.getIs_money() == 0) {
                            startAct(MeChongzhiActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", orderId);
                            bundle.putString("order_no", order_no);
                            bundle.putInt("price", price);
                            bundle.putString("type", type);
                            if (!TextUtils.isEmpty(yhq_num)) {
                                // The coupon amount is parsed again here, and 0 is sent when no
                                // coupon is attached.
                                bundle.putDouble("yhq_num", Double.parseDouble(yhq_num));
                            } else {
                                bundle.putDouble("yhq_num", 0);
                            }
                            startAct(UesrPaySuccessActivity.class, bundle);
                        }
                    }


                });
    }


    /**
     * Coupon values from the picker; the empty string means none is applied, and onClick and
     * payMoney test for that.
     */
    private String yhq_sum_num = "";
    private String yhq_num = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: coupon picked in MeYhzActivity
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // getStringExtra may return null; TextUtils.isEmpty treats null the same as empty
                // in the check below.
                yhq_sum_num = data.getStringExtra("yhq_sum_num");
                yhq_num = data.getStringExtra("yhq_num");
                yhq_id = data.getIntExtra("yhq_id", 0);
                String name = data.getStringExtra("name");
                // The coupon row is shown only when both amounts came back; otherwise only the
                // selection mark is cleared.
                if (!TextUtils.isEmpty(yhq_sum_num) && !TextUtils.isEmpty(yhq_num)) {
                    iv_select_yhq.setSelected(true);
                    ll_money_num.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    tvMeYhqNum.setText("使用" + yhq_num + name);
                } else {
                    iv_select_yhq.setSelected(false);
                }

            } else {
                iv_select_yhq.setSelected(false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky EventData posted while this screen was
        // stopped, and onStop unregisters it again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void StickyEvent(EventData event) {
        if (event != null) {
            if ("500".equals(event.getKeys())) {
                if ("1".equals(event.getValue())) {
                    finish();
                    // Marking the event "2" keeps a later registration that receives this same
                    // sticky instance from finishing again. Posting "600" sticky also replaces it,
                    // because EventBus keeps one sticky event per class.
                    event.setValue("2");
                    EventData eventData = new EventData();
                    eventData.setKeys("600");
                    eventData.setValue("1");
                    EventBus.getDefault().postSticky(eventData);
                }
            } else if ("pay_success".equals(event.getKeys())) {
                // After a payment elsewhere, the balance shown here is reloaded from the server.
                network();
            }
        }
    }
}
