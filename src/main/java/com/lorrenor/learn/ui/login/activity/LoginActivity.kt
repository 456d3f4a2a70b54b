/*
 * Runs the login screen, where phone-and-password, QQ and WeChat sign-in all go through
 * LoginViewModel and end in one result stream, loginLiveData. For QQ, qqClient.login returns
 * through onActivityResult to qqLoginListener; initOpenIdAndToken stores the credentials, and
 * getUserInfo then reads the profile and calls thirdLogin. For WeChat, a SendAuth request is sent,
 * and the auth code comes back as an AppEvent.WxEvent over EventBus and is passed to weChatToken.
 * Each path shows the loading dialog when it starts, and the observer or a failure callback
 * dismisses it. On success the token is saved, the screen finishes, a refresh event is posted and
 * the JPush registration id is sent.
 */
package com.lorrenor.learn.ui.login.activity

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.AnihowApp
import com.lorrenor.learn.MainViewModel
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.event.EventHelper
import com.lorrenor.learn.ui.login.LoginViewModel
import com.lorrenor.learn.util.changePwdType
import com.lorrenor.learn.util.toast
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import com.lorrenor.learn.util.SpUtils

@Route(path = "/app/login")
class LoginActivity : BaseActivity() {

    private var viewModel: LoginViewModel? = null
    private var mainViewModel: MainViewModel? = null

    /**
     * Lazy, so the QQ client is made on first use and then shared by login, credential setup and
     * the profile fetch.
     */
    private val qqClient: Tencent by lazy {
        Tencent.createInstance("YOUR_QQ_APP_ID",AnihowApp.getContext())
    }

    override fun layoutResId(): Int = R.layout.activity_login

    /**
     * Returning true lets EventBus deliver receiverEvent, which is how the WeChat auth code
     * arrives.
     */
    override fun needEventBus(): Boolean = true

    /**
     * The empty override blocks the back key, so the screen closes only through ivClose or a
     * successful login.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.activity_down_open,R.anim.activity_hold)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        initObserve()
        initViewClick()
        // Set after initViewClick has run, so this listener replaces the one set there. It also
        // flips isPwdHidden and swaps the icon.
        ivShowPwd.setOnClickListener {
            editPwd.changePwdType()
            isPwdHidden = !isPwdHidden
            ivShowPwd.setImageResource(if (isPwdHidden) R.drawable.icon_hide_pwd else R.drawable.show_pwd)
        }
    }

    private fun initObserve() {
        // The Pair holds a success flag first. The second value is used as the token when the flag
        // is true and as the message to show when it is false.
        viewModel?.loginLiveData?.observe(this, {
            dismissLoadingDialog()
            if (it.first) {
                SpUtils.User.setToken(it.second)
                finish()
                // The refresh event goes out after the new token is stored, so subscribers that
                // handle it can already read that token.
                EventHelper.postEvent(AppEvent.RefreshDataEvent)
                val registrationId = JPushInterface.getRegistrationID(this)
                println("JPush registration id : $registrationId")
                mainViewModel?.saveJPushRegId(registrationId)
            } else {
                toast(it.second)
            }
        })
    }

    /**
     * Starts as true to match a hidden password field, and the icon is chosen from this flag after
     * each toggle.
     */
    var isPwdHidden = true

    private fun initOpenIdAndToken(response: Any?) {
        // A response that is not a JSONObject returns quietly. All three keys are read before any
        // assignment, so a missing key throws before qqClient is changed.
        val jsonObject = response as? JSONObject ?: return
        try {
            val openId = jsonObject.getString("openid")
            val accessToken = jsonObject.getString("access_token")
            val expires = jsonObject.getString("expires_in")
            qqClient.openId = openId
            qqClient.setAccessToken(accessToken, expires);
        } catch (e: JSONException) {
            e.printStackTrace();
        }
    }

    /**
     * Gets QQ login results forwarded from onActivityResult. Credentials must be set before
     * getUserInfo, because it reads qqClient.qqToken.
     */
    private val qqLoginListener = object : IUiListener {
        override fun onComplete(response: Any) {
            initOpenIdAndToken(response)
            getUserInfo()
        }

        override fun onCancel() {
            dismissLoadingDialog()
            toast("取消登录")
        }

        override fun onError(error: UiError) {
            dismissLoadingDialog()
            toast("登录错误")
        }
    }

    private fun getUserInfo() {
        val qqToken = qqClient.qqToken
        // On success the loading dialog stays up and is dismissed later by the loginLiveData
        // observer. Only the failure branches dismiss it here.
        UserInfo(application, qqToken).getUserInfo(object : IUiListener {
            override fun onComplete(response: Any) {
                try {
                    // A failed cast and a missing key both fall into the catch below, which ends
                    // the loading state.
                    val json: JSONObject = response as JSONObject
                    val nickName = json.getString("nickname")//昵称
                    val imgUrl = json.getString("figureurl_qq_2")//用户头像
                    // The type argument "2" is passed with the QQ openId, access token, avatar URL
                    // and nickname.
                    viewModel?.thirdLogin(qqClient.openId, "2", imgUrl, nickName,qqClient.accessToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                    dismissLoadingDialog()
                    toast("登录错误")
                }
            }

            override fun onCancel() {
                dismissLoadingDialog()
                toast("onCancel")
            }

            override fun onError(error: UiError?) {
                dismissLoadingDialog()
                toast("onError")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to the Tencent SDK, which sends QQ login results on to
        // qqLoginListener.
        Tencent.handleResultData(data, qqLoginListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(appEvent: AppEvent) {
        // Only WxEvent is handled, and its code goes to weChatToken. Other AppEvents are ignored.
        when (appEvent) {
            is AppEvent.WxEvent -> {
                viewModel?.weChatToken(appEvent.code)
            }
            else -> {
            }
        }
    }

    private fun initViewClick() {
        ivClose.setOnClickListener {
            finish()
        }
        btnLogin.setOnClickListener {
            val phone = editPhone.text.toString().trim()
            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            val pwd = editPwd.text.toString().trim()
            if (pwd.isEmpty()) {
                toast("请输入密码")
                return@setOnClickListener
            }
            showLoadingDialog()
            viewModel?.login(phone, pwd)
        }
        tvLoginQQ.setOnClickListener {
            // When a QQ session is already valid, its user info is fetched without a new login.
            showLoadingDialog()
            if (!qqClient.isSessionValid) {
                qqClient.login(this, "all", qqLoginListener);
            } else {
                getUserInfo()
            }
        }
        tvLoginWechat.setOnClickListener {
            showLoadingDialog()
            val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID")
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // The current time in milliseconds is used as the state string, so requests made at
            // different times carry different states.
            req.state = System.currentTimeMillis().toString()
            api.sendReq(req)
        }
        tvRegister.setOnClickListener {
            ARouter.getInstance()
                .build("/app/register")
                .navigation(this)
        }
        tvForgetPwd.setOnClickListener {
            // The trimmed phone text is passed as the "mobile" extra, and is empty if nothing was
            // typed.
            ARouter.getInstance()
                .build("/app/forgetPwd")
                .withString("mobile", editPhone.text.toString().trim())
                .navigation(this)
        }
        ivShowPwd.setOnClickListener {
            editPwd.changePwdType()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored show-login flag on every destroy, whether or not login succeeded.
        SpUtils.User.setShowLogin(false)
    }
}
