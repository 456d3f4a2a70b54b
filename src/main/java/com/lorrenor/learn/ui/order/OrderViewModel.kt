/*
 * Runs in-app payment for an edition. generateOrder asks the server for an order, then a second
 * request for the chosen payment type fetches either WeChat payment fields, which go straight to
 * the WeChat SDK, or an Alipay order string, which reaches the UI through aliPayOrderInfo. Each
 * request runs in its own coroutine on viewModelScope. Failures with a message are posted on
 * EventBus as AppEvent.HttpState and logged, and nothing is retried.
 */
package com.lorrenor.learn.ui.order

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.AnihowApp
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.base.SingleLiveData
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.ui.order.data.OrderApi
import com.lorrenor.learn.ui.order.response.OrderInfo
import com.lorrenor.learn.ui.order.response.WeChatPayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class OrderViewModel : BaseViewModel() {

    // Each order string reaches the dialog once, so a recreated dialog does not pay again.
    val aliPayOrderInfo = SingleLiveData<String>()
    /**
     * Set true once the order request ends, on success or failure; as a plain MutableLiveData it
     * replays the last value to each new observer.
     */
    val dismissDialog = MutableLiveData<Boolean>()

    /**
     * type：2.微信支付；3.支付宝
     */
    fun generateOrder(editionId: String, type: Int) {
        viewModelScope.launch {
            try {
                val response = OrderApi.generateOrder(editionId, type)
                // Set before the null check, so the dialog closes even when no order comes back;
                // a failed request closes it too.
                dismissDialog.value = true
                val orderInfo = response.data
                if (orderInfo != null) {
                    // A type other than 2 or 3 matches no branch, so the order is created but no
                    // payment starts.
                    when (type) {
                        2 -> {
                            weChatPay(orderInfo)
                        }
                        3 -> {
                            aliPay(orderInfo)
                        }
                    }
                }

            } catch (e: Exception) {
                dismissDialog.value = true
                // An exception with a null message posts no event and is only logged.
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    /**
     * 微信支付.
     */
    private fun weChatPay(info: OrderInfo) {
        viewModelScope.launch {
            try {
                val response = OrderApi.weChatPay(info.tradeNo,info.totalFee,info.tradeName)
                val payInfo = response.data
                // A null payload ends here without any event or SDK call.
                if (payInfo != null) {
                    starWeChatPay(payInfo)
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    /**
     * 启动微信支付
     */
    private fun starWeChatPay(payInfo: WeChatPayResult) {
        // A new API object is created and registered on each payment, before sendReq, using the
        // same app id that goes on the request.
        val api = WXAPIFactory.createWXAPI(AnihowApp.getContext(),"YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        // Each field is copied unchanged from the server response, including the signature, which
        // the client never computes.
        req.partnerId = payInfo.partnerid
        req.prepayId = payInfo.prepayid
        req.packageValue = payInfo.packageName
        req.nonceStr = payInfo.noncestr
        req.timeStamp = payInfo.timestamp
        req.sign = payInfo.sign
        api.sendReq(req)
    }

    /**
     * 阿里支付
     */
    private fun aliPay(info: OrderInfo){
        viewModelScope.launch {
            try {
                val response = OrderApi.ailiPay(info.tradeNo,info.totalFee,info.tradeName)
                // Only a non-null order string is pushed to the observing dialog.
                response.data?.let {
                    aliPayOrderInfo.value = it
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }
}
