/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to a fresh API object with
 * this activity as handler, and onResp posts any authorization code on the app's event bus and
 * then closes the page.
 */
package com.lorrenor.learn.wxapi

import android.app.Activity
import android.os.Bundle
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.event.EventHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录/绑定的回调页: 授权码通过 WxEvent 交给 LoginActivity 和 UserAdminActivity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent dispatches to onReq or onResp. When it returns false, the page finishes
        // here, since otherwise only onResp closes it.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this)) {
            finish()
        }
    }

    /**
     * Requests from WeChat are ignored and do not close the page.
     */
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // A cancelled or denied authorization carries no code, so nothing is posted.
        if (resp is SendAuth.Resp && resp.code != null) {
            EventHelper.postEvent(AppEvent.WxEvent(resp.code))
        }
        // Finishes for every response, whether or not a code was posted.
        finish()
    }
}
