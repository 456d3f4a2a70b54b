/*
 * Resets a forgotten password using an SMS code, with the phone field prefilled from the mobile
 * extra. Tapping tvCountDown disables it and asks LoginViewModel to send a code;
 * smsCodeForgetPwdLiveData then either starts a 60-second countdown or re-enables the button.
 * btnSure checks phone, code and new password in that order, shows a loading dialog and calls
 * changePwd. resetPwdLiveData hides the dialog and goes back when the reset succeeds. The timer
 * field keeps the running countdown so that onDestroy can cancel it.
 */
package com.lorrenor.learn.ui.login.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.ui.login.LoginViewModel
import com.lorrenor.learn.util.changePwdType
import com.lorrenor.learn.util.toast
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

@Route(path = "/app/forgetPwd")
class ForgetPwdActivity : BaseActivity() {

    override fun layoutResId(): Int = R.layout.activity_forget_pwd

    private var loginViewModel: LoginViewModel? = null
    private var timer: CountDownTimer? = null

    override fun initView() {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        val editPhone = findViewById<EditText>(R.id.editPhone)
        val editCode = findViewById<EditText>(R.id.editVerificationCode)
        val editPwd = findViewById<EditText>(R.id.editNewPwd)
        val tvCountDown = findViewById<TextView>(R.id.tvCountDown)
        // 登录页输入的手机号
        editPhone.setText(intent.getStringExtra("mobile") ?: "")
        //发送验证码状态
        loginViewModel?.smsCodeForgetPwdLiveData?.observe(this, {
            // True starts the countdown, which keeps the button disabled until it ends; false
            // re-enables the button straight away so another code can be requested.
            if (it) {
                countDown(tvCountDown)
            } else {
                tvCountDown.isEnabled = true
            }
        })
        //重置密码结果
        loginViewModel?.resetPwdLiveData?.observe(this, {
            dismissLoadingDialog()
            if (it) {
                toast("密码重置成功")
                onBackPressed()
            } else {
                toast("密码重置失败")
            }
        })
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        tvCountDown.setOnClickListener {
            val phone = editPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            loginViewModel?.forgetSendSmdCode(phone)
            // Disabled immediately so repeated taps cannot send another request before the
            // ViewModel reports back.
            tvCountDown.isEnabled = false
        }
        findViewById<QMUIRoundButton>(R.id.btnSure).setOnClickListener {
            val phone = editPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            val code = editCode.text.toString().trim()
            if (TextUtils.isEmpty(code)) {
                toast("请输入短信验证码")
                return@setOnClickListener
            }
            val pwd = editPwd.text.toString().trim()
            if (TextUtils.isEmpty(pwd)) {
                toast("请输入密码")
                return@setOnClickListener
            }
            // Only the resetPwdLiveData observer dismisses this dialog, so it stays up until that
            // LiveData emits a result.
            showLoadingDialog()
            loginViewModel?.changePwd(phone, code, pwd)
        }
        findViewById<ImageView>(R.id.ivForgetHidePwd).setOnClickListener {
            editPwd.changePwdType()
        }
    }

    private fun countDown(tvCountDown: TextView) {
        // Runs for 60,000 ms with a tick every 1,000 ms. Each tick shows the whole seconds left;
        // for example, 59,400 ms remaining shows 已发送(59S) because of integer division.
        timer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onFinish() {
                tvCountDown.text = getString(R.string.sendCode)
                tvCountDown.setTextColor(resources.getColor(R.color.color_2CDF80))
                tvCountDown.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                tvCountDown.text = "已发送(${millisUntilFinished / 1000}S)"
                tvCountDown.setTextColor(resources.getColor(R.color.color_6C787E))
                // Set to disabled again on every tick so the button stays off for the whole
                // countdown.
                tvCountDown.isEnabled = false
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks and onFinish from updating views after the activity is destroyed.
        timer?.cancel()
    }
}
