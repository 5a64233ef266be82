/*
 * Shows and edits the signed-in user's profile: avatar, nickname, company, job, position, gender,
 * birthday and QQ or WeChat binding. initData reads the starting values from the launching Intent,
 * fills the labels and wires the rows; text fields go to SettingNameActivity and the avatar to
 * MeSettingHeadActivity, and their results come back through onActivityResult. Gender and birthday
 * use in-place pickers that save straight through WanService.updateMessage. Binding runs ShareSDK
 * authorization, whose callbacks become Messages for mHandler, which saves the platform id under a
 * key chosen by type, and leaving by the back key or rl_back hands the changed values back as
 * Intent extras.
 */
package com.garriro.laywer.ui.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.login.LoginActivity;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.laywer.utils.TimeUtils;
import com.garriro.network.R;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;
import com.minotra.yunxx.ui.me.activity.SettingNameActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PlatformActionListener so that ShareSDK reports authorization results to onComplete,
 * onError and onCancel, which pass them on to mHandler.
 */
public class MeSettingActivity extends BaseActivity implements PlatformActionListener {

    private CircleImageView head_setting;//头像
    private TextView tv_title, tv_set_nick_name, tv_set_band, tv_set_sex, tv_exit_user;
    private LinearLayout ll_setting_head1, ll_set_name, ll_set_sex, ll_set_gs, ll_set_zy, ll_setting_gw, ll_setting_wx_img, ll_setting_wxs, ll_set_date;
    private ImageView head_setting_wx_img;
    private TextView tv_set_birthday, tv_set_zy, tv_qq_open_id, tv_wx_open_id, tv_set_gwei, tv_set_wxs;
    /**
     * Picker labels in the order 保密, 男, 女. showPopSex turns the picked entry into gender codes 0,
     * 1 and 2 by matching these strings, so their text and order must stay in step with that
     * switch and with the label switch in initData.
     */
    private List sexItems = new ArrayList<>();
    /**
     * Set only when the avatar editor returns a non-empty path, and returned to the caller as the
     * path extra, so it stays empty if the avatar was not changed on this screen.
     */
    String paths = "";
    /**
     * Current avatar, passed to MeSettingHeadActivity and replaced by the edited path, so a second
     * edit starts from the new picture.
     */
    String head = "";
    String nick_name = "";
    String company_name = "";
    /**
     * qqOpenId and wxOpenId start from the Intent and are overwritten with the platform user id
     * after a successful bind; both are returned on exit.
     */
    String qqOpenId = "";
    String wxOpenId = "";
    /**
     * -2 means no gender was picked on this screen. It is set only by the sex picker and is
     * returned through the back key and rl_back.
     */
    private int sex = -2;
    /**
     * Gender code from the Intent, defaulting to -1, which matches no case of the label switch and
     * leaves tv_set_sex untouched.
     */
    int gender = -1;
    String birthday = "";
    /**
     * Set when a birthday is saved; copied into birthday only when saved from an empty label.
     */
    String setBirthday = "";

    /**
     * Receives the ShareSDK results as Messages: what 1 is success with the Platform in obj, 2 is
     * failure, 3 is cancel.
     */
    private Handler mHandler;
    /**
     * Platform of the latest bind attempt: 1 WeChat, 2 QQ, 0 before any attempt. mHandler reads it
     * both to choose the server key and to choose which button to update.
     */
    private int type = 0;

    @Override
    protected int getLayoutRes() {
        return com.garriro.laywer.R.layout.fg_setting;
    }

    @Override
    protected void initData() {
        // The position of each entry equals the gender code it stands for, which the label switch
        // in initData relies on.
        sexItems.add("保密");
        sexItems.add("男");
        sexItems.add("女");
        // tv_title, rl_back and rl_title are looked up through com.garriro.network.R; the other
        // views use com.garriro.laywer.R.
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_set_nick_name = (TextView) findViewById(com.garriro.laywer.R.id.tv_set_nick_name);
        tv_set_band = (TextView) findViewById(com.garriro.laywer.R.id.tv_set_band);
        tv_set_sex = (TextView) findViewById(com.garriro.laywer.R.id.tv_set_sex);
        tv_exit_user = (TextView) findViewById(com.garriro.laywer.R.id.tv_exit_user);
        tv_set_birthday = (TextView) findViewById(com.garriro.laywer.R.id.tv_set_birthday);
        tv_set_zy = (TextView) findViewById(com.garriro.laywer.R.id.tv_set_zy);
        tv_qq_open_id = (TextView) findViewById(com.garriro.laywer.R.id.tv_qq_open_id);
        tv_wx_open_id = (TextView) findViewById(com.garriro.laywer.R.id.tv_wx_open_id);
        tv_set_gwei = (TextView) findViewById(com.garriro.laywer.R.id.tv_set_gwei);
        tv_set_wxs = (TextView) findViewById(com.garriro.laywer.R.id.tv_set_wxs);
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        ll_set_sex = (LinearLayout) findViewById(com.garriro.laywer.R.id.ll_set_sex);
        ll_setting_head1 = (LinearLayout) findViewById(com.garriro.laywer.R.id.ll_setting_head1);
        ll_set_name = (LinearLayout) findViewById(com.garriro.laywer.R.id.ll_set_name);
        ll_set_gs = (LinearLayout) findViewById(com.garriro.laywer.R.id.ll_set_gs);
        ll_set_zy = (LinearLayout) findViewById(com.garriro.laywer.R.id.ll_set_zy);
        ll_setting_gw = (LinearLayout) findViewById(com.garriro.laywer.R.id.ll_setting_gw);
        ll_setting_wx_img = (LinearLayout) findViewById(com.garriro.laywer.R.id.ll_setting_wx_img);
        ll_setting_wxs = (LinearLayout) findViewById(com.garriro.laywer.R.id.ll_setting_wxs);
        ll_set_date = (LinearLayout) findViewById(com.garriro.laywer.R.id.ll_set_date);
        head_setting = (CircleImageView) findViewById(com.garriro.laywer.R.id.head_setting);
        head_setting_wx_img = (ImageView) findViewById(com.garriro.laywer.R.id.head_setting_wx_img);
        tv_title.setText(getString(com.garriro.laywer.R.string.me_setting));
        //退出登录
        tv_exit_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the exit_app broadcast, then blanks the stored session values, resetting
                // company_id to the int 0 and the rest to empty strings, and opens LoginActivity.
                Intent intent = new Intent();
                intent.setAction("exit_app");
                mActivity.sendBroadcast(intent);
                SPUtils.getInstance().put("token", "");
                SPUtils.getInstance().put("user_id", "");
                SPUtils.getInstance().put("refresh_token", "");
                SPUtils.getInstance().put("nick_name", "");
                SPUtils.getInstance().put("avatar", "");
                SPUtils.getInstance().put("phone", "");
                SPUtils.getInstance().put("company_name", "");
                SPUtils.getInstance().put("company_id", 0);
                SPUtils.getInstance().put("user_ids", "");
                startAct(LoginActivity.class);
            }
        });
        //返回
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every setResult call passes the same Intent object, so the extras added later
                // are still carried. This path returns the same extras as the back key.
                Intent data = new Intent();
                data.putExtra("path", paths);
                mActivity.setResult(RESULT_OK, data);
                data.putExtra("wxOpenId", wxOpenId);
                mActivity.setResult(RESULT_OK, data);
                data.putExtra("qqOpenId", qqOpenId);
                mActivity.setResult(RESULT_OK, data);
                data.putExtra("sex", sex);
                mActivity.setResult(RESULT_OK, data);
                // setBirthday, not birthday, is returned, so the caller gets an empty string
                // unless a birthday was saved on this screen.
                data.putExtra("birthday", setBirthday);
                mActivity.setResult(RESULT_OK, data);
                finish();
            }
        });
        //生日
        ll_set_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopBirthday();
            }
        });
        rl_title.setBackgroundColor(getResources().getColor(com.garriro.laywer.R.color.white));
        ll_set_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopSex();
            }
        });

        ll_setting_head1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 routes the editor's result to the avatar branch of
                // onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("head", head);
                startActForResult(MeSettingHeadActivity.class, bundle, 100);
            }
        });

        ll_set_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The four text rows share request code 110 and SettingNameActivity; name_key
                // tells the editor which field it edits and comes back as the name extra that
                // onActivityResult switches on.
                bundle.putString("name_key", "nick_name");
                bundle.putString("name_value", nick_name);
                startActForResult(SettingNameActivity.class, bundle, 110);
            }
        });

        ll_set_gs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("name_key", "company_name");
                // Unlike the nickname row, no current value is passed here. onActivityResult
                // saves the returned company_name.
                startActForResult(SettingNameActivity.class, bundle, 110);
            }
        });

        ll_set_zy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The job and position results only update their labels; they are not kept in
                // fields or returned on exit.
                bundle.putString("name_key", "job");
                startActForResult(SettingNameActivity.class, bundle, 110);
            }
        });

        ll_setting_gw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("name_key", "position");
                startActForResult(SettingNameActivity.class, bundle, 110);
            }
        });
        // Any missing String extra reads as null, which the TextUtils.isEmpty checks below treat
        // the same as empty.
        head = getIntent().getStringExtra("head");
        nick_name = getIntent().getStringExtra("nick_name");
        company_name = getIntent().getStringExtra("company_name");
        gender = getIntent().getIntExtra("gender", -1);
        birthday = getIntent().getStringExtra("birthday");
        qqOpenId = getIntent().getStringExtra("qqOpenId");
        wxOpenId = getIntent().getStringExtra("wxOpenId");
        if (!TextUtils.isEmpty(head)) {
            GlideUtils.getImagHead(head_setting, head);
        }
        // A non-empty id disables its button and shows 已绑定, so a bind can only start while
        // unbound; mHandler makes the same three changes after a successful bind.
        if (TextUtils.isEmpty(qqOpenId)) {
            tv_qq_open_id.setBackgroundResource(com.garriro.laywer.R.drawable.bg_defults);
            tv_qq_open_id.setEnabled(true);
        } else {
            tv_qq_open_id.setBackgroundResource(com.garriro.laywer.R.drawable.bg_dd);
            tv_qq_open_id.setEnabled(false);
            tv_qq_open_id.setText("已绑定");
        }
        if (TextUtils.isEmpty(wxOpenId)) {
            tv_wx_open_id.setBackgroundResource(com.garriro.laywer.R.drawable.bg_defults);
            tv_wx_open_id.setEnabled(true);
        } else {
            tv_wx_open_id.setBackgroundResource(com.garriro.laywer.R.drawable.bg_dd);
            tv_wx_open_id.setEnabled(false);
            tv_wx_open_id.setText("已绑定");
        }
        tv_qq_open_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginByQQ();
            }
        });
        tv_wx_open_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginByWeixin();
            }
        });
        if (!TextUtils.isEmpty(nick_name)) {
            tv_set_nick_name.setText(nick_name);
        }
        if (!TextUtils.isEmpty(company_name)) {
            tv_set_band.setText(company_name);
        }
        if (!TextUtils.isEmpty(birthday)) {
            tv_set_birthday.setText(birthday);
        }
        // Codes 0, 1 and 2 follow the sexItems order; any other value leaves the label as it was.
        switch (gender) {
            case 0:
                tv_set_sex.setText(getString(com.garriro.laywer.R.string.miss));
                break;
            case 1:
                tv_set_sex.setText(getString(com.garriro.laywer.R.string.nan));
                break;
            case 2:
                tv_set_sex.setText(getString(com.garriro.laywer.R.string.niv));
                break;
        }
        // Built with the no-argument constructor, so messages run on the looper of the thread that
        // ran initData, where the views are updated.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Platform platform;
                switch (msg.what) {
                    case 1:

                        platform = (Platform) msg.obj;
                        // The id ShareSDK stored for the account just authorized; this is what the
                        // server saves as the open id.
                        final String userId = platform.getDb().getUserId();
                        final String updateKey;
                        // Example: after loginByQQ, type is 2, so the id is sent under qq_openid;
                        // with type still 0 the key is empty.
                        if (type == 1) {
                            updateKey = "wechat_openid";
                        } else if (type == 2) {
                            updateKey = "qq_openid";
                        } else {
                            updateKey = "";
                        }
                        // show() is matched by dismiss() in both _onNext and onError.
                        show();
                        WanService.Companion.updateMessage(updateKey, userId)
                                .compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult())
                                .subscribe(new RxObserver<String>() {
                                    @Override
                                    public void _onNext(String s) {
                                        dismiss();
                                        AToast.show("绑定成功");
                                        if (type == 1) {
                                            tv_wx_open_id.setText("已绑定");
                                            tv_wx_open_id.setBackgroundResource(com.garriro.laywer.R.drawable.bg_dd);
                                            tv_wx_open_id.setEnabled(false);
                                            // Storing the id here is what makes the back key and
                                            // rl_back return the new binding.
                                            wxOpenId = userId;
                                        } else if (type == 2) {
                                            tv_qq_open_id.setText("已绑定");
                                            tv_qq_open_id.setBackgroundResource(com.garriro.laywer.R.drawable.bg_dd);
                                            tv_qq_open_id.setEnabled(false);
                                            qqOpenId = userId;
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismiss();
                                        super.onError(e);
                                    }
                                });
                        break;
                    case 2:
                        // The failure and cancel cases only show a fixed toast; the buttons stay
                        // enabled so the user can try again.
                        AToast.show("授权登陆失败");
                        break;
                    case 3:
                        AToast.show("授权登陆取消");
                        break;
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned path redraws the avatar and is kept in paths and head; an empty path changes
        // nothing and posts no event.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {

                GlideUtils.getImagHead(head_setting, path);
                paths = path;
                head = path;
                // Posts a sticky EventData with key update and value 1. EventBus keeps one sticky
                // event per class, so this replaces any earlier sticky EventData, such as a
                // nick_name one.
                EventData updateEvent = new EventData();
                updateEvent.setKeys("update");
                updateEvent.setValue("1");
                EventBus.getDefault().postSticky(updateEvent);
            }
        }
        if (requestCode == 120 && resultCode == RESULT_OK) {
            // Shows the returned wx_path image in head_setting_wx_img; no field holds it, so it is
            // not returned on exit.
            String path = data.getStringExtra("wx_path");
            if (!TextUtils.isEmpty(path)) {
                GlideUtils.getImage(head_setting_wx_img, path);
                EventData updateEvent = new EventData();
                updateEvent.setKeys("update");
                updateEvent.setValue("1");
                EventBus.getDefault().postSticky(updateEvent);
            }
        }
        if (requestCode == 110 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String value = data.getStringExtra("value");
            // The update event is posted for every non-empty name before the switch, so for
            // company_name it goes out before the server save below has finished.
            if (!TextUtils.isEmpty(name)) {
                EventData updateEvent = new EventData();
                updateEvent.setKeys("update");
                updateEvent.setValue("1");
                EventBus.getDefault().postSticky(updateEvent);
                // Each field shows its returned value. company_name comes back unsaved, so it is
                // saved here.
                switch (name) {
                    case "nick_name":
                        // Keeping nick_name means the next edit opens SettingNameActivity with the
                        // new value.
                        nick_name = value;
                        tv_set_nick_name.setText(nick_name);
                        break;
                    case "job":
                        tv_set_zy.setText(value);
                        break;
                    case "position":
                        tv_set_gwei.setText(value);
                        break;
                    case "company_name":
                        // The label and field change only in _onNext, after the server accepts; no
                        // onError is overridden here, so a failed save leaves the old company
                        // shown.
                        WanService.Companion.updateMessage(name, value)
                                .compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult())
                                .subscribe(new RxObserver<String>() {
                                    @Override
                                    public void _onNext(String s) {
                                        AToast.show("修改成功");
                                        company_name = value;
                                        tv_set_band.setText(company_name);
                                    }
                                });
                        break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key builds the same result as rl_back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent data = new Intent();
            data.putExtra("path", paths);
            mActivity.setResult(RESULT_OK, data);
            data.putExtra("wxOpenId", wxOpenId);
            mActivity.setResult(RESULT_OK, data);
            data.putExtra("qqOpenId", qqOpenId);
            mActivity.setResult(RESULT_OK, data);
            data.putExtra("sex", sex);
            mActivity.setResult(RESULT_OK, data);
            data.putExtra("birthday", setBirthday);
            mActivity.setResult(RESULT_OK, data);
            finish();
        }


        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event);

    }


    //接收EventBus事件  true事件可滞后处理
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    void StickyEvent(EventData event) {
        // Sticky delivery means a nick_name EventData posted before this screen subscribed is
        // still applied, and ThreadMode.MAIN keeps the label update on the main thread. Events
        // with other keys, including the update events this screen posts, fall through the switch
        // unchanged.
        if (event != null) {
            String value = event.getValue();
            switch (event.getKeys()) {
                case "nick_name":
                    nick_name = value;
                    tv_set_nick_name.setText(nick_name);
                    break;
            }
        }
    }

    /**
     * Opens a single-column picker over sexItems. The chosen entry becomes a code sent as gender;
     * the label is rewritten only when the request succeeds, and nothing is sent if the label
     * already shows the chosen text.
     */
    private void showPopSex() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContent, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sex = 0;
                // Matches by text, not by index: picking index 2 reads 女 and sets sex to 2. sex is
                // preset to 0, so a string matching no case would still send 0.
                switch (sexItems.get(options1).toString()) {
                    case "保密":
                        sex = 0;
                        break;
                    case "男":
                        sex = 1;
                        break;
                    case "女":
                        sex = 2;
                        break;
                }
                // An empty label means no gender was shown yet; only this branch also copies the
                // new code into gender.
                if (TextUtils.isEmpty(tv_set_sex.getText().toString())) {
                    // The code goes out as a string, for example "1" for 男.
                    WanService.Companion.updateMessage("gender", sex + "")
                            .compose(RxSchedulersHelper.io_main())
                            .compose(RxResultHelper.handleResult())
                            .subscribe(new RxObserver<String>() {
                                @Override
                                public void _onNext(String s) {
                                    AToast.show("修改成功");
                                    gender = sex;
                                    tv_set_sex.setText(sexItems.get(options1).toString());
                                }
                            });
                }
                // Otherwise skips the request when the picked option already matches the label
                // shown. The label changes only after the server accepts the update.
                else if (!tv_set_sex.getText().toString().equals(sexItems.get(options1).toString())) {
                    WanService.Companion.updateMessage("gender", sex + "")
                            .compose(RxSchedulersHelper.io_main())
                            .compose(RxResultHelper.handleResult())
                            .subscribe(new RxObserver<String>() {
                                @Override
                                public void _onNext(String s) {
                                    AToast.show("修改成功");
                                    tv_set_sex.setText(sexItems.get(options1).toString());
                                }
                            });
                }
            }
        })
                .setTitleText("")
                .setDividerColor(getResources().getColor(com.garriro.laywer.R.color.black_ee))
                .setTextColorCenter(getResources().getColor(com.garriro.laywer.R.color.black_33)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(com.garriro.laywer.R.color.black_33))
                .setSubmitColor(getResources().getColor(com.garriro.laywer.R.color.black_33))
                .setSubCalSize(16)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentTextSize(16)
                .setTitleBgColor(getResources().getColor(com.garriro.laywer.R.color.black_ee))
                .setTitleColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setSelectOptions(0, 1) //设置默认选中项
                .isRestoreItem(true)
                .setBackgroundId(0) //设置外部遮罩颜色
                .setLineSpacingMultiplier(3)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // The single option column comes from sexItems, in the order that the switch above depends
        // on.
        pvOptions.setPicker(sexItems);
        pvOptions.show();
    }

    /**
     * Opens a year, month and day wheel. A picked date is formatted with TimeUtils.getTimes and
     * saved as birthday unless the label already shows that text; on success the label and
     * setBirthday take the new text.
     */
    private void showPopBirthday() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so these give 1 February 1970 as the first date, 31
        // December 2069 as the last and 1 February 1998 as the starting selection; the hidden time
        // fields keep the current time of day.
        startDate.set(1970, 1, 1);
        endDate.set(2069, 11, 31);
        selectedDate.set(1998, 1, 1);
        TimePickerView pvTime = new TimePickerBuilder(mContent, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // An empty label means no birthday was shown; only this branch also copies the
                // saved text into birthday.
                if (TextUtils.isEmpty(tv_set_birthday.getText())) {
                    WanService.Companion.updateMessage("birthday", TimeUtils.getTimes(date))
                            .compose(RxSchedulersHelper.io_main())
                            .compose(RxResultHelper.handleResult())
                            .subscribe(new RxObserver<String>() {
                                @Override
                                public void _onNext(String s) {
                                    AToast.show("修改成功");
                                    tv_set_birthday.setText(TimeUtils.getTimes(date));
                                    setBirthday = TimeUtils.getTimes(date);
                                    birthday = setBirthday;
                                }
                            });
                }
                // Otherwise compares the label against the same TimeUtils.getTimes formatting that
                // is sent to the server and shown after a successful save.
                else if (!tv_set_birthday.getText().equals(TimeUtils.getTimes(date))) {
                    WanService.Companion.updateMessage("birthday", TimeUtils.getTimes(date))
                            .compose(RxSchedulersHelper.io_main())
                            .compose(RxResultHelper.handleResult())
                            .subscribe(new RxObserver<String>() {
                                @Override
                                public void _onNext(String s) {
                                    AToast.show("修改成功");
                                    tv_set_birthday.setText(TimeUtils.getTimes(date));
                                    setBirthday = TimeUtils.getTimes(date);
                                }
                            });
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleSize(20)
                .setContentTextSize(16)
                .setDividerColor(getResources().getColor(com.garriro.laywer.R.color.black_ee))
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(com.garriro.laywer.R.color.black_33))
                .setCancelColor(getResources().getColor(com.garriro.laywer.R.color.black_33))
                .setTitleBgColor(getResources().getColor(com.garriro.laywer.R.color.black_ee))
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(getResources().getColor(com.garriro.laywer.R.color.black_33))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        pvTime.show();
    }

    /**
     * 微信登录
     */
    private void loginByWeixin() {
        // The toast for a missing client does not stop the flow; authorize still runs afterwards.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);// 设置分享事件回调
        wechat.SSOSetting(false);  //设置false表示使用SSO授权方式
        if (!wechat.isClientValid()) {
            AToast.show("微信未安装,请先安装微信");
        }
        // type must be set before authorize so mHandler saves the id under wechat_openid and
        // updates the WeChat button.
        type = 1;
        authorize(wechat);

    }

    /**************************************
     * 登录授权发起
     *************************************/
    private void loginByQQ() {
        // Set first so that the callback's id is saved under qq_openid and the QQ button is
        // updated.
        type = 2;
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);// 设置分享事件回调
        qq.SSOSetting(false);  //设置false表示使用SSO授权方式
        // As with WeChat, the missing-client toast is shown and authorization continues.
        if (!qq.isClientValid()) {
            AToast.show("qq未安装,请先安装qq");

        }
        authorize(qq);
    }

    /**************************************
     * 授权登录
     *************************************/
    private void authorize(Platform plat) {
        // A null platform returns at once, so no callback or message follows.
        if (plat == null) {
            return;
        }
        // Removes a still-valid stored account before showUser, so the id later read from getDb
        // belongs to this authorization rather than an earlier one.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        // Passing null asks for the current user; the outcome arrives through onComplete, onError
        // or onCancel below.
        plat.showUser(null);
    }

    /**************************************
     * 授权成功回调
     *************************************/
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the platform is forwarded; the user data map is ignored because mHandler reads the
        // id from platform.getDb(). Sending through mHandler moves the follow-up work onto the
        // handler's thread.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    /**************************************
     * 授权失败回调
     *************************************/
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The Throwable is dropped; mHandler shows a fixed failure toast for what 2.
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }

    /**************************************
     * 授权取消回调
     *************************************/
    @Override
    public void onCancel(Platform platform, int action) {
        // For what 3, mHandler shows the cancel toast; obj is set but not read in that case.
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = platform;
        mHandler.sendMessage(msg);
    }


}
