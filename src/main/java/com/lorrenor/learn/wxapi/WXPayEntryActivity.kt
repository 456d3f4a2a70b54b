/*
 * Receives WeChat payment results: onCreate routes the launching intent to onResp. On a successful
 * PayResp, onResp updates the account's member state and posts a pay-success event, then closes
 * the page.
 */
package com.lorrenor.learn.wxapi

import android.app.Activity
import android.os.Bundle
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.event.EventHelper
import com.lorrenor.learn.service.AccountService
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付的回调页: 支付成功时与支付宝分支一样更新会员状态并通知
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When handleIntent returns false, no callback will run for this intent, so the page
        // finishes here.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this)) {
            finish()
        }
    }

    /**
     * Requests are ignored and leave the page open.
     */
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // errCode 0 is success; a cancel or failure only closes this page.
        if (resp is PayResp && resp.errCode == 0) {
            // Any response that is not a PayResp falls past this branch and only finishes the
            // page.
            AccountService.updateMemberState(1)
            EventHelper.postEvent(AppEvent.PaySuccessEvent(2))
        }
        finish()
    }
}
