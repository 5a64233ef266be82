/*
 * Shows one order screen in two modes chosen by the "order_detail" extra. In new-order mode it
 * builds the summary from intent extras, and on submit it calls createOrder and opens
 * UserEnterPayActivity. In detail mode it fetches the order with orderDetail, stores its status
 * and lays out the action buttons for that status and for whether the viewer is the lawyer
 * ("is_laywer"). The main button then pays a pending order again, moves the status forward through
 * update, or opens the rating screen, while both cancel buttons set status 5. Successful updates
 * and results from screens started with request code 3402 are passed back to the caller as
 * RESULT_OK.
 */
package com.garriro.laywer.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.lawers.activity.LaywerPingActivity;
import com.garriro.laywer.ui.lawers.bean.CreateOrdeaBean;
import com.garriro.laywer.ui.lawers.bean.OrderDetailBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单/订单详情
 */
public class UserEnterOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_right_base_share)
    RelativeLayout rlRightBaseShare;
    @BindView(R.id.ll_is_ls)
    LinearLayout ll_is_ls;
    @BindView(R.id.tv_right_save)
    TextView tvRightSave;
    @BindView(R.id.head_laywer)
    CircleImageView headLaywer;
    @BindView(R.id.tv_laywer_user_name)
    TextView tvLaywerUserName;
    @BindView(R.id.tv_address_and_name)
    TextView tvAddressAndName;
    @BindView(R.id.tv_laywer_year)
    TextView tvLaywerYear;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.tv_buy_types)
    TextView tvBuyTypes;
    @BindView(R.id.ll_is_video)
    LinearLayout llIsVideo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_sum_num)
    TextView tvOrderSumNum;
    @BindView(R.id.tv_order_yhq_num)
    TextView tvOrderYhqNum;
    @BindView(R.id.tv_order_price_num)
    TextView tvOrderPriceNum;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_enter_order)
    TextView tvEnterOrder;
    @BindView(R.id.tv_enter_cancle)
    TextView tvEnterCancle;
    @BindView(R.id.tv_enter_cancle_service)
    TextView tvEnterCancleService;
    /**
     * type, user_id, price and book_type come from intent extras and are reused by onClick to
     * build the createOrder request.
     */
    private String type;
    private String user_id;
    private int price;
    private String order_id;
    /**
     * Last status read from the server in detail mode; onClick picks the main button's action from
     * it, so before the detail response arrives it is 0 and the main button does nothing.
     */
    private int status;
    private String price_ed;
    private int is_comment;
    private String book_type;
    /**
     * Read from the intent on every initData call; it also decides that update's re-run of
     * initData fetches the detail again.
     */
    private boolean order_detail;
    /**
     * Only read in detail mode, where it picks the lawyer's buttons over the client's in the
     * status switch.
     */
    private boolean is_laywer;
    private int laywer_user_id;

    @Override
    protected void initData() {
        order_detail = getIntent().getBooleanExtra("order_detail", false);
        if (order_detail) {
            setShow(true);
            rlRightBaseShare.setVisibility(View.GONE);
            tvTitle.setText("订单详情");
            order_id = getIntent().getStringExtra("order_id");
            is_laywer = getIntent().getBooleanExtra("is_laywer", false);

            ll_is_ls.setVisibility(View.VISIBLE);
            // The views are only filled in _onNext, so until the response arrives the detail
            // screen shows the layout's own defaults.
            WanService.Companion.orderDetail(order_id)
                    .compose(RxSchedulersHelper.io_main())
                    .compose(RxResultHelper.handleResult())
                    .subscribe(new RxObserver<OrderDetailBean>() {
                        @Override
                        public void _onNext(OrderDetailBean orderDetailBean) {
                            tvOrderId.setText("" + orderDetailBean.getOrder_no());
                            // When the server gives no pay time, the caller's "time" extra is
                            // shown instead, which is null if it was not passed.
                            if (!TextUtils.isEmpty(orderDetailBean.getPay_time()))
                                tvOrderTime.setText(orderDetailBean.getPay_time());
                            else
                                tvOrderTime.setText(getIntent().getStringExtra("time"));
                            status = orderDetailBean.getStatus();
                            is_comment = orderDetailBean.getIs_comment();
                            String statesTitle = "";
                            // Status codes map to titles: 1 awaiting payment, 2 awaiting
                            // confirmation, 3 awaiting service, 4 completed, 5 cancelled, 6
                            // awaiting confirmation of completed service; any other code leaves
                            // the state text empty.
                            if (orderDetailBean.getStatus() == 1) {
                                statesTitle = "待付款";
                            } else if (orderDetailBean.getStatus() == 2) {
                                statesTitle = "待确认";
                            } else if (orderDetailBean.getStatus() == 3) {
                                statesTitle = "待服务";
                            } else if (orderDetailBean.getStatus() == 4) {
                                statesTitle = "已完成";
                            } else if (orderDetailBean.getStatus() == 5) {
                                statesTitle = "已取消";
                            } else if (orderDetailBean.getStatus() == 6) {
                                statesTitle = "待确认完成服务";
                            }
                            tvUserName.setText("用户名：" + orderDetailBean.getAcc_name());
                            tvOrderState.setText(statesTitle);
                            tvOrderSumNum.setText(orderDetailBean.getTotal_money());
                            tvOrderYhqNum.setText(orderDetailBean.getCoupon_money());
                            tvOrderPriceNum.setText(orderDetailBean.getPay_money());
                            tvPrice.setText("下单价格：" + orderDetailBean.getTotal_money() + "币");
                            GlideUtils.getImagHead(headLaywer, orderDetailBean.getAvatar());
                            tvLaywerUserName.setText(orderDetailBean.getLayer_name());
                            tvAddressAndName.setText(orderDetailBean.getLayer_type() + "   " + orderDetailBean.getProvince() + "  " + orderDetailBean.getCity() + "  |" + orderDetailBean.getCompany_name());
                            tvLaywerYear.setText("执业时间" + orderDetailBean.getLimit_time() + "年");
                            tvBuyType.setText(orderDetailBean.getType_name());

                            // Each branch changes only the buttons it names, so a visibility set
                            // by an earlier load of this screen stays unless overwritten here;
                            // status 1 leaves every button as it is.
                            switch (status) {
                                case 1:
                                    break;
                                case 2:
                                    // At status 2 the lawyer can confirm or cancel; the client can
                                    // only cancel, so the main button is hidden.
                                    if (is_laywer) {
                                        tvEnterOrder.setText("确认订单");
                                        tvEnterCancle.setVisibility(View.VISIBLE);
                                        tvEnterCancle.setText("取消订单");
                                    } else {
                                        tvEnterCancle.setVisibility(View.VISIBLE);
                                        tvEnterOrder.setVisibility(View.GONE);
                                        tvEnterCancle.setText("取消订单");
                                    }
                                    break;
                                case 3:

                                    // At status 3 the lawyer gets the confirm-service button plus
                                    // both cancel buttons, while the client again only gets
                                    // cancel.
                                    if (is_laywer) {
                                        tvEnterOrder.setText("确认服务");
                                        tvEnterCancle.setVisibility(View.VISIBLE);
                                        tvEnterCancleService.setVisibility(View.VISIBLE);
                                        tvEnterCancle.setText("取消订单");
                                        tvEnterCancleService.setText("取消服务");
                                    } else {
                                        tvEnterCancle.setVisibility(View.VISIBLE);
                                        tvEnterOrder.setVisibility(View.GONE);
                                        tvEnterCancle.setText("取消订单");
                                    }
                                    break;
                                case 4:
                                    if (is_laywer) {
                                        tvEnterOrder.setVisibility(View.GONE);
                                        tvEnterCancle.setVisibility(View.GONE);
                                        tvEnterCancleService.setVisibility(View.GONE);
                                    } else {
                                        // A client sees the rating button only while is_comment is
                                        // 0; once the order has been rated the button is hidden.
                                        if (orderDetailBean.getIs_comment() == 0) {
                                            tvEnterOrder.setText("评价");
                                        } else {
                                            tvEnterOrder.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 5:
                                    tvEnterOrder.setVisibility(View.GONE);
                                    tvEnterCancle.setVisibility(View.GONE);
                                    tvEnterCancleService.setVisibility(View.GONE);
                                    break;
                                case 6:
                                    // At status 6 only the client gets a button, and onClick turns
                                    // its press into update(4).
                                    if (is_laywer) {
                                        tvEnterOrder.setVisibility(View.GONE);
                                        tvEnterCancle.setVisibility(View.GONE);
                                        tvEnterCancleService.setVisibility(View.GONE);
                                    } else {
                                        tvEnterOrder.setVisibility(View.VISIBLE);
                                        tvEnterCancle.setVisibility(View.GONE);
                                        tvEnterCancleService.setVisibility(View.GONE);
                                        tvEnterOrder.setText("确认服务");
                                    }
                                    break;
                            }

                        }
                    });
        } else {
            tvTitle.setText("确认订单");
            rlRightBaseShare.setVisibility(View.GONE);
            setShow(true);
            type = getIntent().getStringExtra("type");
            user_id = getIntent().getStringExtra("user_id");
            // A missing price extra gives -1, which is then both shown and sent to createOrder.
            price = getIntent().getIntExtra("price", -1);
            tvPrice.setText("下单价格：" + price + "币");
            tvEnterOrder.setText("提交订单");
            ll_is_ls.setVisibility(View.GONE);
            String avatar = getIntent().getStringExtra("avatar");
            String name = getIntent().getStringExtra("user_name");
            String address = getIntent().getStringExtra("address");
            String company_name = getIntent().getStringExtra("company_name");
            // A missing limit_time shows as "-1" because the int default is turned into text.
            String limit_time = getIntent().getIntExtra("limit_time", -1) + "";
            GlideUtils.getImagHead(headLaywer, avatar);
            tvLaywerUserName.setText(name);
            String layer_type = getIntent().getStringExtra("layer_type");
            tvAddressAndName.setText(layer_type + "  " + address + "|" + company_name);
            tvLaywerYear.setText("执业时间" + limit_time + "年");
            // The user name comes from the stored "nick_name" preference, not from the intent.
            tvUserName.setText("用户名：" + SPUtils.getInstance().getString("nick_name"));
            tvBuyTypes.setText(getIntent().getStringExtra("buy_types"));
            // Type "5" hides the video row and uses a fixed label; types "1" to "3" get fixed
            // labels; type "4" takes its label from the "name" extra and stores book_type for the
            // order request; any other type leaves the label untouched.
            if ("5".equals(type)) {
                llIsVideo.setVisibility(View.GONE);
                tvBuyType.setText("律师发布视频");
            } else {
                if ("1".equals(type)) {
                    tvBuyType.setText("图文咨询");
                } else if ("2".equals(type)) {
                    tvBuyType.setText("语音咨询");
                } else if ("3".equals(type)) {
                    tvBuyType.setText("视频咨询");
                } else if ("4".equals(type)) {
                    book_type = getIntent().getStringExtra("book_type");
                    tvBuyType.setText(getIntent().getStringExtra("name"));
                }
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_enter_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_enter_order, R.id.tv_enter_cancle, R.id.tv_enter_cancle_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Both cancel buttons send the same status 5, so the service-cancel button differs
            // from the other only in when it is shown.
            case R.id.tv_enter_cancle_service:
                //取消订单
                update(5);
                break;
            case R.id.tv_enter_cancle:
                //取消订单
                update(5);
                break;
            case R.id.tv_enter_order:
                //确认订单/提交订单
                if (order_detail) {//订单详情
                    // Status transitions: 2 becomes 3, 3 becomes 6 and 6 becomes 4; status 1
                    // repeats order creation and payment, status 4 opens rating, and any other
                    // status, including 5, does nothing.
                    switch (status) {
                        case 1:
                            // An unpaid order is created again from the caller's extras rather
                            // than from the fetched detail, so the detail screen needs type,
                            // user_id and price extras when the order may still be unpaid.
                            type = getIntent().getStringExtra("type");
                            user_id = getIntent().getStringExtra("user_id");
                            price_ed = getIntent().getStringExtra("price");
                            String article_id;
                            // The "article_id" extra is the video, or the book type of a type "4" order.
                            if ("5".equals(type) || "4".equals(type)) {
                                article_id = getIntent().getStringExtra("article_id");
                            } else {
                                article_id = type;
                            }
                            if (!TextUtils.isEmpty(price_ed)) {
                                // The price extra is a string here and is truncated to int: "99.5"
                                // becomes 99, which is both shown and sent.
                                price = (int) Double.parseDouble(price_ed);
                                tvPrice.setText("下单价格：" + price + "币");
                            }
                            WanService.Companion.createOrder(price, article_id, user_id, type)
                                    .compose(RxSchedulersHelper.io_main())
                                    .compose(RxResultHelper.handleResult())
                                    .subscribe(new RxObserver<CreateOrdeaBean>() {
                                        @Override
                                        public void _onNext(CreateOrdeaBean createOrdeaBean) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("price", price);
                                            bundle.putString("type", type);
                                            bundle.putString("order_id", createOrdeaBean.getOrder_id());
                                            bundle.putString("order_no", createOrdeaBean.getOrder_no());
                                            // Started with request code 3402, so a successful
                                            // payment closes this screen through onActivityResult.
                                            startActForResult(UserEnterPayActivity.class, bundle, 3402);
                                        }
                                    });
                            break;
                        case 2:
                            update(3);
                            break;
                        case 3:
                            update(6);
                            break;
                        case 6:
                            update(4);
                            break;
                        case 4:
                            user_id = getIntent().getStringExtra("user_id");
                            Bundle bundle = new Bundle();
                            // Both ids must be numeric strings when present, since
                            // Integer.parseInt throws on anything else; an empty or null value is
                            // simply left out of the bundle.
                            if (!TextUtils.isEmpty(order_id))
                                bundle.putInt("id", Integer.parseInt(order_id));
                            if (!TextUtils.isEmpty(user_id))
                                bundle.putInt("user_id", Integer.parseInt(user_id));
                            startActForResult(LaywerPingActivity.class, bundle, 3402);
                            break;
                    }
                    // Leaves the outer switch so detail mode never falls through into the
                    // new-order submission below.
                    break;
                }
                String article_id;
                // For type "2", article_id becomes "2"; for type "5" it is the "article_id" extra,
                // which is null if absent.
                if ("5".equals(type)) {
                    article_id = getIntent().getStringExtra("article_id");
                } else {
                    article_id = type;
                }
                // initData sets book_type only for type "4", so this override applies only to that
                // type.
                if (!TextUtils.isEmpty(book_type)) {
                    article_id = book_type;
                }
                WanService.Companion.createOrder(price, article_id, user_id, type)
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RxObserver<CreateOrdeaBean>() {
                            @Override
                            public void _onNext(CreateOrdeaBean createOrdeaBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("price", price);
                                bundle.putString("type", type);
                                bundle.putString("order_id", createOrdeaBean.getOrder_id());
                                bundle.putString("order_no", createOrdeaBean.getOrder_no());
                                // Unlike the detail path, payment here starts without a request
                                // code, so this screen stays open behind it and gets no result
                                // back.
                                startAct(UserEnterPayActivity.class, bundle);
                            }
                        });
                break;
        }
    }

    /**
     * After the change the detail reloads, and the caller's list is told to reload too.
     */
    private void update(int newStatus) {
        // onClick calls this with 3, 4, 5 or 6; nothing changes on screen unless the request
        // succeeds.
        WanService.Companion.updateOrder(order_id, newStatus)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void _onNext(String s) {
                        // The result is set before reloading, so the caller still gets RESULT_OK
                        // when this screen is later closed with back.
                        mActivity.setResult(RESULT_OK, new Intent().putExtra("path", "path"));
                        // order_detail is still true here, so initData fetches the order again and
                        // lays out the buttons for the new status.
                        initData();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any stored sticky EventData to StickyEvent at once;
        // after unregistering in onStop, only sticky posts are kept for delivery on the next
        // start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 黏贴式事件处理
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        // Reacts only to keys "600" with value "1": it closes this screen and changes that event's
        // value to "2", so the same stored sticky object no longer matches when a subscriber
        // registers later. It then posts a new sticky event with keys "700" and value "1".
        if (event != null) {
            if ("600".equals(event.getKeys()) && "1".equals(event.getValue())) {
                finish();
                event.setValue("2");
                EventData eventData = new EventData();
                eventData.setKeys("700");
                eventData.setValue("1");
                EventBus.getDefault().postSticky(eventData);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens started from here use 3402 (payment and rating); on success this screen
        // passes RESULT_OK with the "path" extra to its own caller and closes.
        if (requestCode == 3402 && resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("path", "path");
            mActivity.setResult(RESULT_OK, result);
            finish();
        }
    }
}
