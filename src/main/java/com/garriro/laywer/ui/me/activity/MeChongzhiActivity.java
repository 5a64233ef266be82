/*
 * Shows the balance and a three-column grid of six amount rows: five fixed amounts and a last row
 * whose amount is typed in. A tap selects one row and copies its amount into price, and a
 * "chongzhi" EventData carries a typed amount into price and selects the last row. The pay button
 * sends price to PayUtils for WeChat, or asks for an amount while none is chosen.
 */
package com.garriro.laywer.ui.me.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.laywer.R;
import com.garriro.laywer.app.Code;
import com.garriro.laywer.ui.me.adapter.ChongzhiNumAdapter;
import com.garriro.laywer.ui.me.bean.ChonezhiBean;
import com.garriro.laywer.utils.MathUtil;
import com.garriro.laywer.utils.PayUtils;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值: pick a fixed amount or type one into the last row, then pay it through WeChat (PayUtils).
 */
public class MeChongzhiActivity extends BaseActivity {
    private final List<ChonezhiBean> list = new ArrayList<>();
    private ChongzhiNumAdapter adapter;
    private String price = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_chongzhi;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("充值");
        // The intent's "money" extra takes priority; only when it is absent is the saved "money"
        // value used, and 0 if neither exists.
        float money = getIntent().getFloatExtra("money", SPUtils.getInstance().getFloat("money", 0));
        ((TextView) findViewById(R.id.tv_money)).setText("当前余额：" + MathUtil.formatePrice(money + "") + "币");
        // The last entry has no fixed amount. It is the row for a typed amount, so picking it
        // before typing leaves price empty and the pay button asks for an amount.
        for (String amount : new String[]{"10", "50", "100", "200", "500", ""}) {
            list.add(new ChonezhiBean(amount));
        }
        adapter = new ChongzhiNumAdapter(list);
        RecyclerView rvChongzhi = findViewById(R.id.rv_chongzhi);
        rvChongzhi.setLayoutManager(new GridLayoutManager(this, 3));
        rvChongzhi.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    // Only the tapped row keeps the selected flag. The whole grid is redrawn
                    // because the previously selected row is not tracked.
                    list.get(i).setPrice(i == position);
                }
                price = list.get(position).getPrice();
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(price)) {
                    AToast.show("请选择充值金额");
                } else {
                    PayUtils.toPay(mActivity, Code.CODE_PAY_WX, price);
                }
            }
        });
        // Registration pairs with the unregister call in onDestroy; non-sticky events posted
        // before this line are not received.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData event) {
        if ("chongzhi".equals(event.getKeys())) {
            price = event.getValue();
            // The loop stops before the last row and clears and redraws only the rows that were
            // selected; for example, if "100" at index 2 was chosen, only index 2 is updated. The
            // last row is then flagged.
            for (int i = 0; i < list.size() - 1; i++) {
                if (list.get(i).isPrice()) {
                    list.get(i).setPrice(false);
                    adapter.notifyItemChanged(i);
                }
            }
            list.get(list.size() - 1).setPrice(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
