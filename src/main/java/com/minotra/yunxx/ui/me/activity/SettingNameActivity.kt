/*
 * Edits one profile text field, chosen by the "name_key" extra, and hands the entered text back to
 * the caller as the "name" and "value" result extras. initData sets the title, hint and input type
 * from the key, shows the save button, and wires up the back button, the clear button and this
 * class as the TextWatcher that shows or hides the clear button. On save, empty input is rejected.
 * Keys outside a fixed set go to WanService.updateMessage first, and the result is set only when
 * that call reaches _onNext. The listed keys are returned at once.
 */
package com.minotra.yunxx.ui.me.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.garriro.laywer.R
import com.garriro.laywer.app.WanService
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper
import com.garriro.network.utils.AToast
import com.minotra.yunxx.ui.bean.EventData

class SettingNameActivity : BaseActivity(), TextWatcher {
    override fun getLayoutRes(): Int {
        return R.layout.fg_me_nike
    }

    override fun initData() {
        // Clearing empties the field, and that text change then hides this same button through
        // onTextChanged.
        findViewById<RelativeLayout>(R.id.rl_clead_name).setOnClickListener {
            findViewById<EditText>(R.id.et_name).setText("")
        }
        findViewById<View>(R.id.rl_title).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.tv_right_save).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener { finish() }
        // Either extra may be missing; name_key drives the labels below and is the key sent with
        // the update request.
        val name_key = intent.getStringExtra("name_key")
        val name_value = intent.getStringExtra("name_value")
        // With no current value, the hint is a key-specific prompt; otherwise the current value
        // itself becomes the hint.
        if (TextUtils.isEmpty(name_value)) {
            // A null or unmatched key takes no branch, so hint and title stay as the layout
            // defines them.
            when (name_key) {
                "nick_name" -> {
                    findViewById<EditText>(R.id.et_name).hint = "请输入您的昵称"
                    findViewById<TextView>(R.id.tv_title).text = "昵称"
                }

                "user_name" -> {
                    findViewById<EditText>(R.id.et_name).hint = "请输入您的姓名"
                    findViewById<TextView>(R.id.tv_title).text = "姓名"
                }
                "company_name" -> {
                    findViewById<EditText>(R.id.et_name).hint = "请输入您的执业机构"
                    findViewById<TextView>(R.id.tv_title).text = "执业机构"
                }
                "user_phone" -> {
                    findViewById<EditText>(R.id.et_name).hint = "请输入您的手机号"
                    findViewById<TextView>(R.id.tv_title).text = "手机号"
                }
                "user_emile" -> {
                    findViewById<EditText>(R.id.et_name).hint = "请输入您的邮箱"
                    findViewById<TextView>(R.id.tv_title).text = "邮箱"
                }
                "limit_time" -> {
                    findViewById<EditText>(R.id.et_name).hint = "请输入您的执业年限"
                    findViewById<EditText>(R.id.et_name).inputType = InputType.TYPE_CLASS_NUMBER
                    findViewById<TextView>(R.id.tv_title).text = "执业年限"
                }
                "jl" -> {
                    findViewById<EditText>(R.id.et_name).hint = "请输入您的个人简介"
                    findViewById<TextView>(R.id.tv_title).text = "个人简介"
                    // Only "jl" prefills real text, from "name_key_hint", so an existing bio can
                    // be edited rather than retyped.
                    if (!TextUtils.isEmpty(intent.getStringExtra("name_key_hint"))) {
                        findViewById<EditText>(R.id.et_name).setText(intent.getStringExtra("name_key_hint"))
                    }
                    // Puts the cursor after the prefilled text; for example, 12 characters give
                    // setSelection(12).
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_name).text.toString())) {
                        findViewById<EditText>(R.id.et_name).setSelection(
                            findViewById<EditText>(
                                R.id.et_name
                            ).text.length
                        )
                    }
                }
            }
        } else {
            // The current value is shown only as a hint while the field stays empty, so saving
            // needs the value typed in again.
            findViewById<EditText>(R.id.et_name).hint = name_value
            findViewById<EditText>(R.id.et_name).isFocusableInTouchMode = true
            findViewById<EditText>(R.id.et_name).requestFocus()
        }
        // Runs in both branches above, so the title and the digit-only input for "limit_time" are
        // also set when name_value was supplied.
        when (name_key) {
            "nick_name" -> {
                findViewById<TextView>(R.id.tv_title).text = "昵称"
            }
            "company_name" -> {
                findViewById<TextView>(R.id.tv_title).text = "执业机构"
            }
            "user_phone" -> {
                findViewById<TextView>(R.id.tv_title).text = "手机号"
            }
            "user_emile" -> {
                findViewById<TextView>(R.id.tv_title).text = "邮箱"
            }
            "jl" -> {
                findViewById<TextView>(R.id.tv_title).text = "个人简介"
            }
            "user_name" -> {
                findViewById<TextView>(R.id.tv_title).text = "姓名"
            }
            "limit_time" -> {
                findViewById<EditText>(R.id.et_name).inputType = InputType.TYPE_CLASS_NUMBER
                findViewById<TextView>(R.id.tv_title).text = "执业年限"
            }
        }
        // Registered after the "jl" prefill, so that setText does not reach onTextChanged, and the
        // clear button keeps its layout visibility until the next edit.
        findViewById<EditText>(R.id.et_name).addTextChangedListener(this)
        findViewById<TextView>(R.id.tv_right_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                    // The check uses untrimmed text, so input made only of spaces passes; only the
                    // server request trims it.
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_name).text.toString())) {
                        AToast.showError("内容不能为空,请重新输入")
                    } else {
                        // These keys are returned to the caller; the rest are saved on the server first
                        if (!"limit_time".equals(name_key) && (!"jl".equals(name_key) && (!"user_name".equals(name_key) && (!"user_phone".equals(name_key) && (!"user_emile".equals(name_key) && (!"company_name".equals(name_key))))))
                        ) {
                            // Reached for "nick_name" and for any key not excluded above; the call
                            // runs on an IO thread and its result comes back on the main thread.
                            WanService.updateMessage(
                                name_key!!, findViewById<EditText>(R.id.et_name).text.toString().trim()
                            )
                                .compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult())
                                .subscribe(object : RxObserver<String>() {
                                    // Only this callback sets the result and closes the screen, so
                                    // the screen stays open unless it runs.
                                    override fun _onNext(t: String?) {
                                        AToast.showSuccess("修改成功")
                                        val eventData = EventData()
                                        eventData.keys = name_key!!
                                        eventData.value = findViewById<EditText>(R.id.et_name).text.toString()
                                        // The field is read again here, so the "value" extra holds
                                        // the untrimmed text, not what was sent to the server.
                                        val intent = Intent()
                                        intent.putExtra("name", name_key)
                                        intent.putExtra(
                                            "value",
                                            findViewById<EditText>(R.id.et_name).text.toString()
                                        )
                                        // Uses the same extras and RESULT_OK as the branch without
                                        // a request, so the caller gets one result shape from both
                                        // paths.
                                        mActivity.setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }

                                })
                        } else {
                            // The listed keys are handed back with no network request.
                            val intent = Intent()
                            intent.putExtra("name", name_key)
                            intent.putExtra("value", findViewById<EditText>(R.id.et_name).text.toString())
                            mActivity.setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
        })
    }

    /**
     * Required by TextWatcher; nothing is done before or after a change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // TextUtils.isEmpty treats null and zero length alike. Typing one character shows the
        // clear button, and deleting it hides the button again.
        if (!TextUtils.isEmpty(s)) {
            findViewById<RelativeLayout>(R.id.rl_clead_name).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_clead_name).visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
