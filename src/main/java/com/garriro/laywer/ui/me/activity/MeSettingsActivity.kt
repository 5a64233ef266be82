/*
 * Shows the settings screen and relays profile edits between the screen that opened it and
 * MeSettingActivity. initData copies profile values from the launching intent into fields, and the
 * user row passes them to MeSettingActivity under request code 100. onActivityResult keeps what
 * that screen returns in the suffixed fields (paths, wxOpenIds, qqOpenIds, sex, setBirthday) for
 * the reply. It also updates gender, birthday and the open ids, so reopening the user row starts
 * from the edited values. On back, onKeyDown packs the suffixed fields into the result before
 * finishing.
 */
package com.garriro.laywer.ui.me.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.RelativeLayout
import android.widget.TextView

import com.garriro.laywer.R
import com.garriro.laywer.app.WanService
import com.garriro.laywer.ui.login.RegisterActivity
import com.garriro.laywer.ui.order.OrderServiceBean
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper

class MeSettingsActivity : BaseActivity() {
    /**
     * Starts empty and is only replaced by a non-empty path, so it is never null; onKeyDown
     * therefore always returns RESULT_OK with a "path" extra, which is empty when no path came
     * back.
     */
    var paths: String? = ""
    var head: String? = ""
    var nick_name: String? = ""
    var company_name: String? = ""
    /**
     * Stays -1 when the launching intent has no "gender" extra.
     */
    var gender: Int = -1
    /**
     * The value -2 means that no sex was returned, both here and as the default read in
     * onActivityResult.
     */
    var sex: Int = -2
    var birthday: String? = ""
    var setBirthday: String? = ""
    var wxOpenIds: String? = ""
    var qqOpenIds: String? = ""
    internal var qqOpenId: String? = ""
    internal var wxOpenId: String? = ""
    override fun getLayoutRes(): Int {
        return R.layout.activity_settings
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "设置"
        // Routes the on-screen back button through onKeyDown, so the result is set the same way as
        // with the hardware back key.
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        }
        head = intent.getStringExtra("head")
        nick_name = intent.getStringExtra("nick_name")
        company_name = intent.getStringExtra("company_name")
        gender = intent.getIntExtra("gender", -1)
        birthday = intent.getStringExtra("birthday")
        qqOpenId = intent.getStringExtra("qqOpenId")
        wxOpenId = intent.getStringExtra("wxOpenId")
        findViewById<RelativeLayout>(R.id.ll_setting_user).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("head", head)
            bundle.putString("nick_name", nick_name)
            bundle.putString("company_name", company_name)
            bundle.putInt("gender", gender)
            bundle.putString("birthday", birthday)
            bundle.putString("wxOpenId", wxOpenId)
            bundle.putString("qqOpenId", qqOpenId)
            // The request code 100 must match the check in onActivityResult, or the returned edits
            // are ignored.
            startActForResult(MeSettingActivity::class.java, bundle, 100)
        }

        findViewById<RelativeLayout>(R.id.ll_setting_no_nuse).setOnClickListener {

        }

        findViewById<RelativeLayout>(R.id.ll_setting_phone).setOnClickListener {
            // Uses the customer-service number the server returns; the dialer opens with it filled
            // in but places no call.
            WanService.goService()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(object : RxObserver<List<OrderServiceBean>>() {
                    override fun _onNext(t: List<OrderServiceBean>) {
                        // Only the first entry's number is used.
                        callPhones(t[0].mobile)
                    }
                })
        }
        findViewById<RelativeLayout>(R.id.ll_setting_tell).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            startAct(RegisterActivity::class.java, bundle)
        }
        findViewById<RelativeLayout>(R.id.ll_update_pwd).setOnClickListener {
             startAct(UpdateLoginPwdActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.ll_forget_pwd).setOnClickListener {
            val bandle = Bundle()
            bandle.putBoolean("updatePwd", true)
            bandle.putBoolean("forgetpwd", true)
            startAct(RegisterActivity::class.java, bandle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results for other requests, leave every field unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val path = data!!.getStringExtra("path")
            if (!TextUtils.isEmpty(path)) {
                paths = path
            }
            // The raw values, which may be null, are kept for the reply, while only non-empty ones
            // replace the values sent on the next visit.
            wxOpenIds = data.getStringExtra("wxOpenId")
            qqOpenIds = data.getStringExtra("qqOpenId")
            sex = data.getIntExtra("sex", -2)
            setBirthday = data.getStringExtra("birthday")
            // If the result has sex = 1, gender becomes 1 and onKeyDown later returns "sex" = 1;
            // without a "sex" extra, gender keeps its intent value.
            if (sex != -2) {
                gender = sex
            }
            if (!TextUtils.isEmpty(setBirthday)) {
                birthday = setBirthday
            }
            if (!TextUtils.isEmpty(wxOpenIds)) {
                wxOpenId = wxOpenIds
            }

            if (!TextUtils.isEmpty(qqOpenIds)) {
                qqOpenId = qqOpenIds
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val data = Intent()
            if (paths != null) {
                data.putExtra("path", paths)
                mActivity.setResult(RESULT_OK, data)
            }
            // setBirthday and the open ids start as empty strings, but they become null when a
            // result omits them, and then no extra is added; each setResult passes the same
            // intent, which by then carries all extras added so far.
            if (setBirthday != null) {
                data.putExtra("birthday", setBirthday)
                mActivity.setResult(RESULT_OK, data)
            }

            if (wxOpenIds != null) {
                data.putExtra("wxOpenId", wxOpenIds)
                mActivity.setResult(RESULT_OK, data)
            }

            if (qqOpenIds != null) {
                data.putExtra("qqOpenId", qqOpenIds)
                mActivity.setResult(RESULT_OK, data)
            }
            if (sex != -2) {
                // gender equals sex at this point, because onActivityResult copied it over when
                // sex was not -2.
                data.putExtra("sex", gender)
                mActivity.setResult(RESULT_OK, data)
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }
    //打开拨号界面并填入号码
    fun callPhones(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }
}
