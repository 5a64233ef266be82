/*
 * Shows the signed-in user's profile page: avatar, nick name, balance and a badge driven by the
 * account status. network() posts the saved token to the user-info endpoint, copies the reply into
 * the fields below and into SPUtils, then fills the bound views. Clicks open other screens, and
 * the profile-edit screens receive the cached fields. Their results come back through
 * onActivityResult with request code 100. While the fragment is started, sticky EventData events
 * can trigger a reload or replace the shown balance.
 */
package com.garriro.laywer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.app.Constants;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.lawers.activity.LaywerRzActivity;
import com.garriro.laywer.ui.me.activity.MeAboutActivity;
import com.garriro.laywer.ui.me.activity.MeBuyVideoActivity;
import com.garriro.laywer.ui.me.activity.MeCollectActivity;
import com.garriro.laywer.ui.me.activity.MeFeedListActivity;
import com.garriro.laywer.ui.me.activity.MeMoneyActivity;
import com.garriro.laywer.ui.me.activity.MePlanActivity;
import com.garriro.laywer.ui.me.activity.MeSettingActivity;
import com.garriro.laywer.ui.me.activity.MeSettingsActivity;
import com.garriro.laywer.ui.me.activity.MeYhzActivity;
import com.garriro.laywer.ui.me.activity.MyQrCodeActivity;
import com.garriro.laywer.ui.me.activity.OrderActivity;
import com.garriro.laywer.ui.me.activity.WtHelpWebViewActivity;
import com.garriro.laywer.ui.me.bean.MyHelpBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.laywer.utils.MathUtil;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
    /**
     * ButterKnife sets these views in onCreateView; unbind() in onDestroyView sets them back to
     * null, which network() checks before touching them.
     */
    @BindView(R.id.me_head)
    CircleImageView meHead;
    @BindView(R.id.me_name)
    TextView meName;

    @BindView(R.id.tv_chongzhi)
    TextView tv_chongzhi;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_click_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_click_ewm)
    LinearLayout llClickEwm;
    @BindView(R.id.rl_click_yhz)
    LinearLayout rlClickYhz;
    @BindView(R.id.rl_click_collect)
    LinearLayout rlClickCollect;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_ls_rs)
    LinearLayout llLsRs;
    @BindView(R.id.iv_is_rz)
    ImageView ivIsRz;
    @BindView(R.id.rl_click_plan)
    LinearLayout rlClickPlan;
    @BindView(R.id.rl_click_about)
    LinearLayout rlClickAbout;
    @BindView(R.id.rl_click_feed)
    LinearLayout rlClickFeed;
    @BindView(R.id.rl_click_help)
    LinearLayout rlClickHelp;
    @BindView(R.id.rl_click_head)
    RelativeLayout rl_click_head;
    @BindView(R.id.ll_click_video)
    LinearLayout llClickVideo;
    /**
     * Cached profile values handed to the money and settings screens; until the first successful
     * load the strings are empty and gender and money are zero.
     */
    private String head = "";
    private String nick_name = "";
    private String user_name;
    private String company_name = "";
    private String wxOpenId = "";
    private String qqOpenId = "";
    private int gender;
    private String birthday = "";
    private float money;
    /**
     * Used as a sentinel: -2 means the returned Intent carried no "sex" extra, so gender is kept.
     */
    private int sex = -2;
    /**
     * Only the value 3 makes ivIsRz visible; any other status hides it.
     */
    private int status;
    private String qq_openid;
    private String wechat_openid;
    /**
     * Set in onCreateView and used in onDestroyView to release the bindings.
     */
    Unbinder unbinder;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_me;
    }

    /**
     * The arguments Bundle is empty; nothing here reads it back.
     */
    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        // Loads the profile through network(), which does nothing when no token is stored.
        network();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to whatever view BaseFragment.onCreateView returns, so that view must contain
        // every id named by the @BindView fields and the @OnClick list.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields, so late callbacks must not use them without a null check.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_click_head,R.id.ll_click_video, R.id.ll_click_money, R.id.ll_click_ewm, R.id.rl_click_yhz, R.id.rl_click_collect, R.id.ll_order, R.id.ll_ls_rs, R.id.rl_click_plan, R.id.ll_setting, R.id.rl_click_about, R.id.rl_click_feed, R.id.rl_click_help, R.id.tv_chongzhi})
    public void onClick(View view) {
        // Each case only starts a screen or a request; none of them changes the fragment's own
        // state.
        switch (view.getId()) {
            case R.id.ll_click_video:
                startAct(MeBuyVideoActivity.class);
                break;
            case R.id.ll_click_ewm:
                startAct(MyQrCodeActivity.class);
                break;
            // Top-up and the balance row both open MeMoneyActivity with the last known balance,
            // which is 0 before the first load.
            case R.id.tv_chongzhi:
                Bundle bundless = new Bundle();
                bundless.putFloat("money", money);
                startAct(MeMoneyActivity.class, bundless);
                break;
            // The head row and ll_setting send the same seven extras but open different
            // activities; both use request code 100, so onActivityResult handles their results the
            // same way.
            case R.id.rl_click_head:
                Bundle bund = new Bundle();
                bund.putString("head", head);
                bund.putString("nick_name", nick_name);
                bund.putString("company_name", company_name);
                bund.putInt("gender", gender);
                bund.putString("birthday", birthday);
                bund.putString("wxOpenId", wxOpenId);
                bund.putString("qqOpenId", qqOpenId);
                startActForResult(MeSettingActivity.class, bund, 100);
                break;
            case R.id.ll_click_money:
                Bundle bundles1 = new Bundle();
                bundles1.putFloat("money", money);
                startAct(MeMoneyActivity.class, bundles1);
                break;
            case R.id.rl_click_yhz:
                Bundle bundle = new Bundle();
                // The yhz screen is always opened with order_id "0" from here.
                bundle.putString("order_id", "0");
                startAct(MeYhzActivity.class, bundle);
                break;
            case R.id.rl_click_collect:
                startAct(MeCollectActivity.class);
                break;
            case R.id.ll_order:
                startAct(OrderActivity.class);
                break;
            case R.id.ll_ls_rs:
                startAct(LaywerRzActivity.class);
                break;
            case R.id.rl_click_plan:
                startAct(MePlanActivity.class);
                break;
            case R.id.rl_click_about:
                startAct(MeAboutActivity.class);
                break;
            case R.id.rl_click_feed:
                startAct(MeFeedListActivity.class);
                break;
            case R.id.rl_click_help:
                // The help link is fetched again on every tap, and the web view opens only after
                // the request succeeds; repeated taps can start several requests.
                WanService.Companion.helps()
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RxObserver<MyHelpBean>() {
                            @Override
                            public void _onNext(MyHelpBean s) {
                                Bundle helpBundle = new Bundle();
                                helpBundle.putString("problem_url", s.getHelp_link());
                                // The page title shown in the web view is this fixed Chinese
                                // string.
                                helpBundle.putString("title", "帮助中心");
                                startAct(WtHelpWebViewActivity.class, helpBundle);
                            }
                        });
                break;
            case R.id.ll_setting:
                Bundle bundles = new Bundle();
                bundles.putString("head", head);
                bundles.putString("nick_name", nick_name);// 名字
                bundles.putString("company_name", company_name);
                bundles.putInt("gender", gender);
                bundles.putString("birthday", birthday);
                bundles.putString("wxOpenId", wxOpenId);
                bundles.putString("qqOpenId", qqOpenId);
                // Same bundle as the head row, so a change to one bundle usually needs the same
                // change in the other.
                startActForResult(MeSettingsActivity.class, bundles, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the two settings screens are handled; cancelled or other
        // requests leave every field as it was.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String path = data.getExtras().getString("path");
            String birthdays = data.getExtras().getString("birthday");
            String wxOpenIds = data.getExtras().getString("wxOpenId");
            String qqOpenIds = data.getExtras().getString("qqOpenId");

            // getInt falls back to -2 when the key is missing. For example, a result holding sex=1
            // and an empty path sets gender to 1 and leaves head unchanged.
            sex = data.getExtras().getInt("sex", -2);
            if (sex != -2) {
                gender = sex;
            }

            // Each string is applied only when non-empty, so a screen that returns just one value
            // does not wipe the others; nick_name and company_name are not read from the result at
            // all.
            if (!TextUtils.isEmpty(birthdays)) {
                birthday = birthdays;
            }
            if (!TextUtils.isEmpty(wxOpenIds)) {
                wxOpenId = wxOpenIds;
            }
            if (!TextUtils.isEmpty(qqOpenIds)) {
                qqOpenId = qqOpenIds;
            }

            // Only the avatar view is refreshed here; the name and balance texts keep showing the
            // last loaded values.
            if (!TextUtils.isEmpty(path)) {
                head = path;
                GlideUtils.getImagHead(meHead, path);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering with a sticky subscriber makes EventBus deliver the latest sticky EventData
        // at once, so the last posted event runs again on every onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so events arrive only while the fragment is started and views are
        // bound.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it may write to tvMoney directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null) {
            // Only "update" with value "1" reloads; any other value, and any key other than the
            // two checked, is ignored.
            if ("update".equals(event.getKeys())) {
                if ("1".equals(event.getValue())) {
                    network();
                }
            } else if ("pay_success1".equals(event.getKeys())) {
                // Sets the balance from the payment event without asking the server; the next
                // network() call overwrites it with the server value.
                money = event.getPriceFloat();
                tvMoney.setText("余额 " + MathUtil.formatePrice("" + money) + "币");
            }
        }
    }

    private void network() {
        // With no token no request is sent, so the fields keep their defaults and the views stay
        // as the layout left them.
        String token = SPUtils.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            OkGo.<String>post(Constants.Companion.getUSER_INFO())
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            // Only parse errors of type JSONException are caught; the numeric
                            // fields are unboxed into primitives, so they must be present in the
                            // reply.
                            try {
                                JSONObject jsonObject = JSON.parseObject(body);
                                // A code of 1 marks success; any other code shows the reply's msg
                                // as a toast.
                                if (jsonObject.getInteger("code") == 1) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    int status1 = object.getInteger("status");
                                    String user_name1 = object.getString("user_name");
                                    String nick_name1 = object.getString("nick_name");
                                    String avatar1 = object.getString("avatar");
                                    String company_name1 = object.getString("company_name");
                                    String qrcode = object.getString("qrcode");
                                    float money1 = object.getFloat("money");
                                    int gender1 = object.getInteger("gender");
                                    String birthday1 = object.getString("birthday");

                                    // The bound ids both rows pass on; onActivityResult keeps
                                    // them up to date after a binding.
                                    qq_openid = object.getString("qq_openid");
                                    wechat_openid = object.getString("wechat_openid");
                                    qqOpenId = qq_openid;
                                    wxOpenId = wechat_openid;

                                    // A blank nick name from the server keeps the previous one in
                                    // the field, while the raw value is still written to SPUtils
                                    // below; every other field is overwritten even when null.
                                    if (!TextUtils.isEmpty(nick_name1)) {
                                        nick_name = nick_name1;
                                    }
                                    user_name = user_name1;
                                    gender = gender1;
                                    head = avatar1;
                                    birthday = birthday1;
                                    money = money1;
                                    status = status1;
                                    company_name = company_name1;


                                    // The three amounts are only cached in SPUtils; nothing in
                                    // this fragment displays them.
                                    float income =object.getFloat("income");//可提现金额
                                    float withdraw_money = object.getFloat("withdraw_money");//已提现金额
                                    float unuse_money = object.getFloat("unuse_money");//冻结金额

                                    // Every value, including qrcode and user_name, is written to
                                    // SPUtils before any view update, so the cache stays current
                                    // even if the view is gone.
                                    SPUtils.getInstance().put("income",income);
                                    SPUtils.getInstance().put("withdraw_money",withdraw_money);
                                    SPUtils.getInstance().put("unuse_money",unuse_money);
                                    SPUtils.getInstance().put("user_name", user_name1);
                                    SPUtils.getInstance().put("nick_name", nick_name1);
                                    SPUtils.getInstance().put("avatar", avatar1);
                                    SPUtils.getInstance().put("money", money1);
                                    SPUtils.getInstance().put("gender", gender1);
                                    SPUtils.getInstance().put("birthday", birthday1);
                                    SPUtils.getInstance().put("status", status1);
                                    SPUtils.getInstance().put("qrcode", qrcode);

                                    // The response can arrive after onDestroyView has unbound the
                                    // views; then only the fields and the cache above are updated.
                                    if (meHead == null) {
                                        return;
                                    }
                                    GlideUtils.getImagHead(meHead, head);

                                    // Any exception from setting the name is swallowed, so a
                                    // failure here does not stop the balance and badge updates
                                    // below.
                                    try {
                                        meName.setText(nick_name);
                                    } catch (Exception e) {

                                    }

                                    // The float is turned into a string by concatenation before
                                    // formatting; for example, 12.5 becomes "12.5" before it is
                                    // passed to MathUtil.formatePrice.
                                    tvMoney.setText("余额 " + MathUtil.formatePrice("" + money) + "币");

                                    // The badge follows status on every load, so it can also be
                                    // hidden again.
                                    ivIsRz.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
                                } else {
                                    // The server's msg text is shown unchanged, and no field or
                                    // view is updated for a failed reply.
                                    AToast.show(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A malformed body only logs a stack trace; the fields and views
                                // keep their old values.
                                e.printStackTrace();
                            }

                        }
                    });

        }

    }
}
