/*
 * Lets the user bind a phone number by requesting a verification code and then submitting the
 * phone, code and a new password. The code button sends a request for the entered phone, and only
 * on success does countDown lock that button for 60 seconds. The bind button first runs
 * checkBindMobile, and only a complete form reaches UserApi.bindMobile; on success the screen
 * returns RESULT_OK and closes. countDownTimer is shared between countDown and onDestroy, and
 * hidePwd holds the eye toggle's state between clicks.
 */
package com.lorrenor.learn.ui.user

import android.app.Activity
import android.os.CountDownTimer
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.util.toast
import kotlinx.android.synthetic.main.activity_bind_mobile.*

@Route(path = "/app/bindMobile")
class BindMobileActivity : BaseActivity() {

    // Holds the one live timer so a later countDown or onDestroy can cancel it.
    private var countDownTimer: CountDownTimer? = null
    private var hidePwd = false

    override fun initView() {
        showTitleName(resources.getString(R.string.bind_mobile))
        btnBind.setOnClickListener {
            // A null result means checkBindMobile has already shown a toast for the first empty
            // field, so nothing is sent.
            checkBindMobile()?.let { form ->
                lunchUI {
                    if (UserApi.bindMobile(form.first, form.second, form.third).success()) {
                        toast("綁定成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }

        tvCountDown.setOnClickListener {
            val phone = editPhone.text?.toString() ?: ""
            // An empty phone stops here with a toast, so no code request goes out.
            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            try {
                lunchUI {
                    if (UserApi.sendBindCode(phone).success()) {
                        countDown()
                    }
                }
            } catch (e: Exception) {

            }
        }

        ivHidePwd.setOnClickListener {
            // hidePwd starts false, so the first click shows the show_pwd icon and plain text; the
            // next click shows icon_hide_pwd and masks the password again.
            ivHidePwd.setImageResource(if (hidePwd) R.drawable.icon_hide_pwd else R.drawable.show_pwd)
            editNewPwd.transformationMethod = if (hidePwd) PasswordTransformationMethod() else null
            hidePwd = !hidePwd
        }
    }

    fun countDown() {
        // Cancels any earlier timer so two timers never write the same label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are shown by integer division; for example, 45500 ms left shows
                // 45.
                tvCountDown.text = "已发送(${millisUntilFinished / 1000}S)"
                tvCountDown.setTextColor(ContextCompat.getColor(this@BindMobileActivity, R.color.color_6C787E))
                // The button stays disabled on every tick, and only onFinish enables it again.
                tvCountDown.isEnabled = false
            }

            override fun onFinish() {
                tvCountDown.text = getString(R.string.sendCode)
                tvCountDown.setTextColor(ContextCompat.getColor(this@BindMobileActivity, R.color.color_2CDF80))
                tvCountDown.isEnabled = true
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from touching views after the activity is gone.
        countDownTimer?.cancel()
    }

    // Checks phone, code and password in that order and stops at the first empty one; the Triple
    // keeps the same order that bindMobile takes its arguments in.
    fun checkBindMobile(): Triple<String, String, String>? {
        val phone = editPhone.text?.toString() ?: ""
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return null
        }
        val code = editVerificationCode.text?.toString() ?: ""
        if (code.isEmpty()) {
            toast("请输入验证码")
            return null
        }
        val pwd = editNewPwd.text?.toString() ?: ""
        if (pwd.isEmpty()) {
            toast("请输入密码")
            return null
        }
        return Triple(phone, code, pwd)
    }

    override fun layoutResId() = R.layout.activity_bind_mobile
}
