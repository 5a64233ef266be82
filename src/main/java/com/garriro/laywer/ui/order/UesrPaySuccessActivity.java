/*
 * Shows the result screen after a payment, filled only from the launching intent's extras. It
 * offers two exits: back, or a follow-up button whose action depends on the order type. For type
 * "5" the screen closes and a sticky EventData with keys "500" and value "1" is posted for other
 * screens to pick up. For any other type it opens UserEnterOrderActivity in detail mode for the
 * same order id.
 */
package com.garriro.laywer.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.laywer.R;
import com.garriro.network.base.BaseActivity;
import com.minotra.yunxx.ui.bean.EventData;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付完成
 */
public class UesrPaySuccessActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_moneys)
    TextView tvOrderMoneys;
    @BindView(R.id.tv_order_look)
    TextView tvOrderLook;

    private String order_id;
    private String type;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here wires the annotated fields and both click targets through
        // UesrPaySuccessActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("支付完成");
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        // Missing extras fall back to 0, so a missing price shows "0币" and a missing coupon amount
        // takes the balance-only branch.
        int price = getIntent().getIntExtra("price", 0);
        double yhq_num = getIntent().getDoubleExtra("yhq_num", 0);
        tvOrderId.setText(getIntent().getStringExtra("order_no"));
        tvOrderPrice.setText(price + "币");
        if (yhq_num > 0) {
            // The balance part is the price minus the coupon, computed as a double: price 100 with
            // yhq_num 20.0 prints "余额支付[80.0]  优惠券[20.0]".
            tvOrderMoneys.setText("余额支付[" + (price - yhq_num) + "]  优惠券[" + yhq_num + "]");
        } else {
            tvOrderMoneys.setText("余额支付[" + price + "]");
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_order_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_order_look:
                // A null type fails this equals and takes the detail branch.
                if ("5".equals(type)) {
                    finish();
                    EventData eventData = new EventData();
                    eventData.setKeys("500");
                    eventData.setValue("1");
                    EventBus.getDefault().postSticky(eventData);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    bundle.putBoolean("order_detail", true);
                    startAct(UserEnterOrderActivity.class, bundle);
                }
                break;
        }
    }
}
