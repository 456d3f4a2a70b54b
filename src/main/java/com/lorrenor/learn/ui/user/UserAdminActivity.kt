/*
 * Lets the user link a mobile number, WeChat or QQ account and shows which links already exist.
 * Each button starts its own flow: QQ login goes through the Tencent SDK and comes back via
 * onActivityResult into qqLoginListener. The WeChat auth code arrives as an EventBus
 * AppEvent.WxEvent, and mobile binding opens a routed screen with request code 100. Server-side
 * binds report back through viewModel.bindResult. Every flow ends in bindSuccessByType, which
 * locks the matching button, and initView seeds that state from the stored account.
 */
package com.lorrenor.learn.ui.user

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.AnihowApp
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.base.ViewModelFactory
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.user.dialog.DeleteAccountDialog
import com.lorrenor.learn.ui.user.viewModel.UserAdminViewModel
import com.lorrenor.learn.util.RouterUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import android.widget.TextView

@Route(path = "/app/userAdmin")
class UserAdminActivity : BaseActivity() {

    /**
     * Built when the activity is constructed. The click handler uses it both to check the session
     * and to start the login.
     */
    private val qqClient: Tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AnihowApp.getContext())
    private val viewModel: UserAdminViewModel by viewModels { ViewModelFactory() }
    /**
     * Called on the main thread. Only WxEvent is acted on, and its code is handed to the view
     * model; any other AppEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: AppEvent) {
        if (event is AppEvent.WxEvent) {
            viewModel.weChatToken(event.code)
        }
    }

    override fun requestData() {
        // The observer is tied to this activity's lifecycle. Each emitted type code locks the
        // matching button, for example 1 locks the WeChat button.
        viewModel.bindResult.observe(this, Observer { bindType ->
            bindSuccessByType(bindType)
        })
    }

    override fun initView() {
        showTitleName(resources.getString(R.string.user_admin))
        findViewById<QMUIRoundButton>(R.id.btnQQBind).setOnClickListener {
            // If a QQ session is already valid, tapping starts no login and no bind.
            if (!qqClient.isSessionValid) {
                qqClient.login(this, "all", qqLoginListener)
            }
        }
        findViewById<QMUIRoundButton>(R.id.btnWeChatBind).setOnClickListener {
            val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
            wxApi.registerApp("YOUR_WECHAT_APP_ID")
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // A fresh millisecond timestamp string is used for each request.
            req.state = System.currentTimeMillis().toString()
            wxApi.sendReq(req)
        }
        findViewById<QMUIRoundButton>(R.id.btnMobileBind).setOnClickListener {
            // Request code 100 must match the check in onActivityResult, or a successful mobile
            // bind will not lock the button.
            RouterUtil.navigation("/app/bindMobile", this, 100)
        }

        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            val dialog = DeleteAccountDialog.instance()
            dialog.show(this.supportFragmentManager)
        }
        val account = AccountService.accountInfo()
        // A null account leaves all three buttons enabled. Each non-empty field locks a different
        // button, so the order of these checks does not matter.
        account?.run {
            if (!mobile.isNullOrEmpty()) {
                bindSuccessByType(0)
            }
            if (!qqId.isNullOrEmpty()) {
                bindSuccessByType(2)
            }
            if (!wechatId.isNullOrEmpty()) {
                bindSuccessByType(1)
            }
        }
    }

    // Bind types: 0 = mobile, 1 = WeChat, 2 = QQ
    private fun bindSuccessByType(type: Int) {
        when(type) {
            0 -> {
                findViewById<QMUIRoundButton>(R.id.btnMobileBind).text = "已绑定"
                findViewById<QMUIRoundButton>(R.id.btnMobileBind).setTextColor(ContextCompat.getColor(this, R.color.color_6C787E))
                findViewById<QMUIRoundButton>(R.id.btnMobileBind).background = null
                findViewById<QMUIRoundButton>(R.id.btnMobileBind).isEnabled = false
            }
            2 -> {
                findViewById<QMUIRoundButton>(R.id.btnQQBind).text = "已绑定"
                findViewById<QMUIRoundButton>(R.id.btnQQBind).setTextColor(ContextCompat.getColor(this, R.color.color_6C787E))
                findViewById<QMUIRoundButton>(R.id.btnQQBind).background = null
                findViewById<QMUIRoundButton>(R.id.btnQQBind).isEnabled = false
            }
            1 -> {
                findViewById<QMUIRoundButton>(R.id.btnWeChatBind).text = "已绑定"
                findViewById<QMUIRoundButton>(R.id.btnWeChatBind).setTextColor(ContextCompat.getColor(this, R.color.color_6C787E))
                findViewById<QMUIRoundButton>(R.id.btnWeChatBind).background = null
                findViewById<QMUIRoundButton>(R.id.btnWeChatBind).isEnabled = false
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions are required. A mobile screen that returns a non-OK result leaves the
        // button enabled.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
          bindSuccessByType(0)
        }
        // Runs for every result, whatever the request code, so the SDK can pass QQ login results
        // to qqLoginListener.
        Tencent.handleResultData(data, qqLoginListener)
    }
    private val qqLoginListener = object : IUiListener{
        override fun onComplete(response: Any) {
            if (response is JSONObject) {

                // getString throws JSONException if openid is absent. The "2" passed below matches
                // bindSuccessByType's QQ code.
                val openId = response.getString("openid")

                viewModel.bindThird(openId, "2")
            }
        }

        override fun onCancel() {

        }

        override fun onError(error: UiError) {

        }

    }


    override fun layoutResId(): Int = R.layout.activit_user_admin
    override fun needEventBus(): Boolean = true
}
