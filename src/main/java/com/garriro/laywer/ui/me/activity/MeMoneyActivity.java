/*
 * Shows the wallet balance passed in by the caller and links to the recharge, bill history and
 * next-step screens. initData reads the float extra money, which falls back to -1 when it is
 * absent, and shows it formatted with a coin suffix. While the screen is started, it listens for
 * sticky pay_success events. Each such event updates the balance and the shown text, then posts a
 * sticky pay_success1 event that carries the new value.
 */
package com.garriro.laywer.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.laywer.R;
import com.garriro.laywer.utils.MathUtil;
import com.garriro.network.base.BaseActivity;
import com.minotra.yunxx.ui.bean.EventData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的钱包
public class MeMoneyActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(com.garriro.network.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_appendage)
    RelativeLayout rlRightBaseShare;
    @BindView(R.id.ll_click_cz)
    LinearLayout llClickCz;
    @BindView(R.id.ll_click_zd)
    LinearLayout llClickZd;
    @BindView(R.id.rl_click_next)
    RelativeLayout rlClickNext;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * The balance on screen. It starts from the launch extra, is replaced by pay_success events,
     * and is forwarded to the recharge screen.
     */
    private float money;

    @OnClick({R.id.rl_back, R.id.ll_click_cz, R.id.ll_click_zd, R.id.rl_click_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back: //返回
                finish();
                break;
            case R.id.ll_click_cz:  //充值
                Bundle rechargeBundle=new Bundle();
                // The recharge screen receives the current balance under the key money.
                rechargeBundle.putFloat("money",money);
                startAct(MeChongzhiActivity.class,rechargeBundle);
                break;
            case R.id.ll_click_zd: //账单记录
               startAct(MoneyDestoryActivity.class);
                break;
            case R.id.rl_click_next:  //下一步
                Bundle bundle = new Bundle();
                // The next-step screen is opened with order_id set to the string 0.
                bundle.putString("order_id","0");
                startAct(MeYhzActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的钱包");
        rlRightBaseShare.setVisibility(View.GONE);
        setShow(true);
        // A launch without the extra yields -1, which is formatted and shown like any other value.
        money = getIntent().getFloatExtra("money", -1);
        // money + "" turns the float into text, for example 12.5 becomes "12.5", before MathUtil
        // formats it.
        tvMoney.setText(MathUtil.formatePrice(money+"")+"币");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart means a sticky event that was posted while the screen was stopped
        // is delivered as soon as the screen starts again, on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in onStop pairs with onStart, so each start registers exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        // Only the pay_success key is handled; any other EventData is ignored.
        if (event==null) return;
        if ("pay_success".equals(event.getKeys())){
            money = event.getPriceFloat();
            tvMoney.setText(MathUtil.formatePrice(money + "") + "币");
            EventData eventData = new EventData();
            eventData.setKeys("pay_success1");
            eventData.setPriceFloat(money);
            // The re-posted event uses a different key, so when it is delivered to this subscriber
            // it is ignored instead of looping. The pay_success sticky event is not removed, so it
            // is delivered again on the next onStart.
            EventBus.getDefault().postSticky(eventData);
        }
    }
}
