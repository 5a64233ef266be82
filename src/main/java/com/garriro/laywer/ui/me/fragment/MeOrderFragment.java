/*
 * Shows the user's orders as a paged, searchable list and lets the user act on each order through
 * its row buttons. The "status" and "type" arguments fix the list filter. Type 1 also changes the
 * button actions and is passed on as is_laywer. netWork loads a page by the last_id cursor
 * together with the current search text. update changes an order's status on the server and, on
 * success, reloads from the first page, as do returns from the review and detail screens.
 */
package com.garriro.laywer.ui.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.home.bean.OrderListBean;
import com.garriro.laywer.ui.lawers.activity.LaywerPingActivity;
import com.garriro.laywer.ui.me.adapter.MeOrderAdapter;
import com.garriro.laywer.ui.order.UserEnterOrderActivity;
import com.garriro.laywer.ui.session.SessionHelper;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;
import com.garriro.network.widget.FullRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MeOrderFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_money_destory)
    FullRecyclerView rvMoneyDestory;
    @BindView(R.id.refresh_money_destory)
    SmartRefreshLayout refreshMoneyDestory;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.et_soso_order)
    EditText etSosoOrder;
    private MeOrderAdapter adapter;
    private List<OrderListBean.ListBean> list;
    /**
     * List filters read once from the arguments and sent with every list request. Type 1 also
     * changes the button actions below.
     */
    private int status;
    private int type;
    /**
     * Paging cursor: 0 means the first page, otherwise it holds the id of the last row loaded.
     */
    private int last_id = 0;
    /**
     * Search text sent with every list request, including refresh and load-more, until another
     * search replaces it.
     */
    private String sosoContent = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_me_order;
    }

    @Override
    protected void initData() {
        refreshMoneyDestory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reset and the request both happen before the spinner closes. The reply
                // arrives asynchronously and replaces the list.
                last_id = 0;
                netWork(last_id);
                refreshlayout.finishRefresh();
            }
        });
        refreshMoneyDestory.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                netWork(last_id);
                refreshlayout.finishLoadmore();
            }
        });
        // Read before the adapter is built, because the adapter also takes type.
        status = getArguments().getInt("status", 0);
        type = getArguments().getInt("type", 0);
        list = new ArrayList<>();
        adapter = new MeOrderAdapter(list, type);
        rvMoneyDestory.setLayoutManager(new LinearLayoutManager(mContext));
        rvMoneyDestory.setAdapter(adapter);
        // Starts at the first page with no search text.
        last_id = 0;
        sosoContent = "";
        netWork(last_id);
        etSosoOrder.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN keeps one Enter press from searching twice. The
                // keyboard is hidden first, through the focused view's window token.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(mActivity.getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                // Returning false lets the EditText handle the key as well.
                return false;
            }
        });
        // Opening a row passes the order fields as strings and is_laywer as type == 1. Request
        // code 3402 lets onActivityResult reload afterwards.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", list.get(position).getId() + "");
                bundle.putString("time", list.get(position).getDate() + "");
                bundle.putBoolean("order_detail", true);
                bundle.putString("type", list.get(position).getType() + "");
                bundle.putString("user_id", list.get(position).getLayer_id() + "");
                bundle.putString("price", list.get(position).getTotal_money());
                bundle.putBoolean("is_laywer", type == 1);
                bundle.putString("article_id", list.get(position).getArticle_id() + "");
                startActForResult(UserEnterOrderActivity.class, bundle, 3402);
            }
        });
        //部分按钮
        adapter.setOnClickListens1(new MeOrderAdapter.OnClickListens1() {
            @Override
            public void onClick1(int position) {
                // First button, for type 1: status 3 starts contact by order type (text chat for 1
                // or any unknown type, audio call for 2, video call for 3), and status 2 moves to
                // 3. For other types: status 6 moves to 4, and status 4 opens the review screen if
                // the order is not yet reviewed, otherwise moves to 5. Every remaining case moves
                // to 5.
                if (type == 1 && list.get(position).getStatus() == 3) {
                    switch (list.get(position).getType()) {
                        case 1:
                            SessionHelper.startP2PSession(mContext, list.get(position).getAccid());
                            break;
                        case 2:
                            startAudioVideoCall(AVChatType.AUDIO, list.get(position).getAccid());//音频
                            break;
                        case 3:
                            startAudioVideoCall(AVChatType.VIDEO, list.get(position).getAccid());//视频
                            break;
                        default:
                            SessionHelper.startP2PSession(mContext, list.get(position).getAccid());
                            break;
                    }
                } else if (type == 1 && list.get(position).getStatus() == 2) {
                    update(list.get(position).getId() + "", 3);
                } else if (type != 1 && list.get(position).getStatus() == 6) {
                    update(list.get(position).getId() + "", 4);
                } else if (type != 1 && list.get(position).getStatus() == 4) {
                    if (list.get(position).getIs_comment() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", list.get(position).getId());
                        bundle.putInt("user_id", list.get(position).getLayer_id());
                        // Example: type 0, status 4 and is_comment 0 open LaywerPingActivity with
                        // request code 1002. The list reloads only when that screen returns
                        // RESULT_OK with a non-empty path.
                        startActForResult(LaywerPingActivity.class, bundle, 1002);
                    } else {
                        update(list.get(position).getId() + "", 5);
                    }
                } else {
                    update(list.get(position).getId() + "", 5);
                }
            }
        });
        adapter.setOnClickListens2(new MeOrderAdapter.OnClickListens2() {
            @Override
            public void onClick2(int position) {
                // Second button ("取消订单"): statuses 1, 2 and 3 become 5; status 1 gives 3 for type
                // 1. Other statuses do nothing.
                switch (list.get(position).getStatus()) {
                    case 1:
                        if (type == 1){
                            update(list.get(position).getId() + "", 3);
                        } else {
                            update(list.get(position).getId() + "", 5);
                        }
                        break;
                    case 2:
                        if (type == 1){
                            update(list.get(position).getId() + "", 5);
                        } else {
                            update(list.get(position).getId() + "", 5);
                        }
                        break;
                    case 3:
                        if (type == 1){
                            update(list.get(position).getId() + "", 5);
                        } else {
                            update(list.get(position).getId() + "", 5);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnClickListens3(new MeOrderAdapter.OnClickListens3() {
            @Override
            public void onClick3(int position) {
                // Third button acts only for type 1 on status 3, moving the order to 6. Every
                // other case ignores the tap.
                if (type == 1 && list.get(position).getStatus() == 3) {
                    update(list.get(position).getId() + "", 6);
                }
            }
        });
    }

    /**
     * Needs non-empty text after trimming. An empty query only shows a toast, so the stored search
     * text and cursor stay as they were.
     */
    private void search() {
        String mySoso = etSosoOrder.getText().toString().trim();
        if (TextUtils.isEmpty(mySoso)) {
            AToast.show("搜搜内容不能为空");
        } else {
            last_id = 0;
            sosoContent = etSosoOrder.getText().toString().trim();
            netWork(last_id);
        }
    }

    /**
     * The parameter hides the field. The first-page check reads the value passed in, while the
     * cursor update writes the field through MeOrderFragment.this.
     */
    private void netWork(int last_id) {
        WanService.Companion.orderList(status, last_id, type, sosoContent).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<OrderListBean>() {
            @Override
            public void _onNext(OrderListBean orderListBean) {
                // Only a first-page reply clears the list and chooses between the empty view and
                // the list. An empty later page changes neither.
                if (last_id == 0) {
                    list.clear();
                    if (orderListBean.getList().size() == 0) {
                        refreshMoneyDestory.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    } else {
                        refreshMoneyDestory.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    }
                }
                // The cursor advances to the last row's id whenever the page has rows.
                if (orderListBean.getList().size() > 0) {
                    // Example: a page whose last row has id 35 stores 35, which the next load-more
                    // passes back.
                    MeOrderFragment.this.last_id = orderListBean.getList().get(orderListBean.getList().size() - 1).getId();
                }
                list.addAll(orderListBean.getList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sends the new status for the order. The success toast and the first-page reload run only on
     * a successful reply, so the row buttons then reflect the server's state.
     */
    private void update(String orderId, int status) {
        WanService.Companion.updateOrder(orderId, status).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<String>() {
            @Override
            public void _onNext(String s) {
                AToast.show("成功");
                last_id = 0;
                netWork(last_id);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload only on RESULT_OK with a non-empty "path" extra. Any other
        // return leaves the list unchanged.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            String path = data.getExtras().getString("path");
            if (!TextUtils.isEmpty(path)) {
                last_id = 0;
                netWork(0);
            }
        }
        if (requestCode == 3402 && resultCode == Activity.RESULT_OK) {
            String path = data.getExtras().getString("path");
            if (!TextUtils.isEmpty(path)) {
                last_id = 0;
                netWork(0);
            }
        }
    }

    /**
     * Places an outgoing call of the given type to the account, showing the display name that
     * UserInfoHelper gives for it.
     */
    public void startAudioVideoCall(AVChatType chatType, String account) {
        AVChatKit.outgoingCall(getActivity(), account, UserInfoHelper.getUserDisplayName(account), chatType.getValue(), 1);
    }
}
