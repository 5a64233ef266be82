/*
 * Changes the login password and then ends the local session. initData wires the back, clear and
 * submit buttons and, through addText, shows each clear button only while its field has text.
 * updateLoginPwd checks the three trimmed inputs in order and stops with a toast at the first
 * empty field or at a mismatch. It then calls WanService.updatePhonePwd with the mobile number
 * saved in SPUtils. After success, logOut broadcasts "exit_app", blanks the stored session values,
 * posts a sticky exit event and opens LoginActivity.
 */
package com.garriro.laywer.ui.me.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.garriro.laywer.R
import com.garriro.laywer.app.WanService
import com.garriro.laywer.ui.login.LoginActivity
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper
import com.garriro.network.utils.AToast
import com.garriro.network.utils.SPUtils
import com.minotra.yunxx.ui.bean.EventData

import org.greenrobot.eventbus.EventBus

class UpdateLoginPwdActivity : BaseActivity() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_update_login_pwd
    }

    override fun initData() {
        setShow(true)
        findViewById<TextView>(R.id.tv_title).text = "修改登录密码"
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.rl_register_clear_phone).setOnClickListener {
            // Setting the text to "" fires the field's watcher, which then hides this clear
            // button.
            findViewById<EditText>(R.id.et_register_phone).setText("")
        }
        findViewById<RelativeLayout>(R.id.rl_register_clear_pwd).setOnClickListener {
            findViewById<EditText>(R.id.et_register_pwd).setText("")
        }
        findViewById<RelativeLayout>(R.id.rl_register_clear_enter_pwd).setOnClickListener {
            findViewById<EditText>(R.id.et_register_enter_pwd).setText("")
        }
        addText()
        findViewById<TextView>(R.id.tv_register_commit).setOnClickListener {
            updateLoginPwd()
        }
    }

    private fun updateLoginPwd() {
        // Despite its id, this field's text is checked and sent as the current password.
        val oldPwd = findViewById<EditText>(R.id.et_register_phone).text.toString().trim()
        // Because of trim, "abc " and "abc" pass the match check as equal, and only "abc" is sent.
        val newPwd = findViewById<EditText>(R.id.et_register_pwd).text.toString().trim()
        val newEnterPwd = findViewById<EditText>(R.id.et_register_enter_pwd).text.toString().trim()
        val moble = SPUtils.getInstance().getString("mobile")
        if (TextUtils.isEmpty(oldPwd)) {
            AToast.show("登录密码不能为空")
            return
        }
        if (TextUtils.isEmpty(newPwd)) {
            AToast.show("新密码不能为空")
            return
        }
        if (TextUtils.isEmpty(newEnterPwd)) {
            AToast.show("确认密码不能为空")
            return
        }
        // String equals compares content and is case-sensitive, so "Abc" and "abc" are rejected as
        // different.
        if (!newPwd.equals(newEnterPwd)) {
            AToast.show("两次输入的密码不一致")
            return
        }
        // The arguments go in the order mobile number, new password, old password.
        WanService.updatePhonePwd(moble, newPwd, oldPwd)
            .compose(RxSchedulersHelper.io_main())
            .compose(RxResultHelper.handleResult())
            .subscribe(object : RxObserver<String>() {
                // The returned string is ignored; the toast and the logout run only when a value
                // is emitted.
                override fun _onNext(t: String?) {
                    AToast.show("密码修改成功")
                    logOut()
                }
            })
    }

    private fun addText() {
        // Each of the three watchers follows the same rule: typing "a" shows the matching clear
        // button, and deleting the last character hides it again.
        findViewById<EditText>(R.id.et_register_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // TextUtils.isEmpty treats both null and a zero-length sequence as empty.
                if (TextUtils.isEmpty(s)) {
                    findViewById<RelativeLayout>(R.id.rl_register_clear_phone).visibility =
                        View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_register_clear_phone).visibility =
                        View.VISIBLE
                }
            }
        })
        findViewById<EditText>(R.id.et_register_pwd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    findViewById<RelativeLayout>(R.id.rl_register_clear_pwd).visibility =
                        View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_register_clear_pwd).visibility =
                        View.VISIBLE
                }
            }
        })
        findViewById<EditText>(R.id.et_register_enter_pwd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    findViewById<RelativeLayout>(R.id.rl_register_clear_enter_pwd).visibility =
                        View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_register_clear_enter_pwd).visibility =
                        View.VISIBLE
                }
            }
        })
    }

    /**
     * Runs in this order: broadcast, clearing of stored keys, sticky event, and finally the login
     * screen.
     */
    fun logOut() {
        val intent = Intent()
        intent.action = "exit_app"
        // Goes to any receiver registered for the "exit_app" action.
        mActivity.sendBroadcast(intent)
        // Each session key is overwritten with an empty value instead of being removed.
        SPUtils.getInstance().put("token", "")
        SPUtils.getInstance().put("user_id", "")
        SPUtils.getInstance().put("refresh_token", "")
        SPUtils.getInstance().put("nick_name", "")
        SPUtils.getInstance().put("avatar", "")
        SPUtils.getInstance().put("phone", "")
        SPUtils.getInstance().put("company_name", "")
        // company_id is reset to the number 0, not to an empty string like the other keys.
        SPUtils.getInstance().put("company_id", 0)
        SPUtils.getInstance().put("user_ids", "")
        val data = EventData()
        data.keys = "exit"
        data.value = "1"
        data.values = true
        // Being sticky, EventBus keeps this as the latest EventData, so subscribers that register
        // after the post still receive the exit event.
        EventBus.getDefault().postSticky(data)
        startAct(LoginActivity::class.java)
    }
}
