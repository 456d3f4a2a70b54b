/*
 * Runs the registration screen, which sends a phone number, an SMS code and a password to
 * LoginViewModel. Tapping tvSendCode disables it and asks for a code. If smsRegisterLiveData
 * reports true, a 60-second countdown keeps the button relabeled and disabled; if it reports
 * false, the button is enabled again right away. registerLiveData ends the loading dialog, and on
 * success the screen leaves through onBackPressed. The timer is held so that onDestroy can cancel
 * it.
 */
package com.lorrenor.learn.ui.login.activity

import android.os.CountDownTimer
import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.ui.login.LoginViewModel
import com.lorrenor.learn.util.changePwdType
import com.lorrenor.learn.util.toast

import kotlinx.android.synthetic.main.activity_register.*

@Route(path = "/app/register")
class RegisterActivity : BaseActivity() {

    override fun layoutResId(): Int = R.layout.activity_register

    private var loginViewModel: LoginViewModel? = null

    override fun initView() {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        initObserve()
        initViewClick()
    }

    private fun initObserve() {
        //发送验证码状态
        loginViewModel?.smsRegisterLiveData?.observe(this, {
            // A false result re-enables the button, so the user can ask for a code again.
            if (it) {
                countDown()
            } else {
                tvSendCode.isEnabled = true
            }
        })
        //注册结果
        loginViewModel?.registerLiveData?.observe(this, {
            dismissLoadingDialog()
            // A null result is treated as a failure.
            if (it != null && it) {
                toast("注册成功,快去登录吧~")
                onBackPressed()
            } else {
                toast("注册失败,当前账户可能存在")
            }
        })
    }

    // Replaced on each countDown call. Because the button stays disabled while a countdown runs, a
    // new one can start only after the previous one has finished.
    private var timer: CountDownTimer? = null

    private fun countDown() {
        // The countdown runs 60 000 ms in 1 000 ms ticks. The label uses integer division, so 45
        // 300 ms left shows as "45S".
        timer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onFinish() {
                tvSendCode.text = getString(R.string.sendCode)
                tvSendCode.setTextColor(resources.getColor(R.color.color_2CDF80))
                tvSendCode.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                tvSendCode.text = "已发送(${millisUntilFinished / 1000}S)"
                tvSendCode.setTextColor(resources.getColor(R.color.color_6C787E))
                tvSendCode.isEnabled = false
            }
        }.start()
    }

    var isPwdHidden = true

    private fun initViewClick() {
        ivBack.setOnClickListener {
            onBackPressed()
        }
        tvSendCode.setOnClickListener {
            val phone = editPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            loginViewModel?.sendRegisterCode(phone)
            // Disabled before the result arrives to block repeat taps. The smsRegisterLiveData
            // observer decides when it is enabled again.
            tvSendCode.isEnabled = false
        }
        btnRegister.setOnClickListener {
            val phone = editPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            val code = editVerificationCode.text.toString().trim()
            if (TextUtils.isEmpty(code)) {
                toast("请输入短信验证码")
                return@setOnClickListener
            }
            val pwd = editPwd.text.toString().trim()
            if (TextUtils.isEmpty(pwd)) {
                toast("请输入密码")
                return@setOnClickListener
            }
            showLoadingDialog()
            loginViewModel?.register(phone, code, pwd)
        }
        ivRegisterHidePwd.setOnClickListener {
            editPwd.changePwdType()
            isPwdHidden = !isPwdHidden
            ivRegisterHidePwd.setImageResource(if (isPwdHidden) R.drawable.icon_hide_pwd else R.drawable.show_pwd)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to views after the activity is destroyed.
        timer?.cancel()
    }
}
