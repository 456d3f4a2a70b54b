/*
 * Binds a third-party account: weChatToken turns an authorization code into a token request, reads
 * the openid, and hands it to bindThird as type "1". bindThird reports success through bindResult
 * and a rejected bind through a toast, while exceptions in either step become HttpState events.
 */
package com.lorrenor.learn.ui.user.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.util.buildTokenUrl
import com.lorrenor.learn.util.toast
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 第三方账号管理
 */
class UserAdminViewModel : BaseViewModel() {

    /**
     * Holds 1 after a successful type "1" bind and 2 after any other type; it is left unchanged on
     * failure.
     */
    val bindResult = MutableLiveData<Int>()

    /**
     * 根据code获取微信 token,从而获取openid
     */
    fun weChatToken(code: String) {
        viewModelScope.launch {
            try {
                val url = buildTokenUrl(code)
                val wxUserToken = UserApi.weChatToken(url)
                val openid = wxUserToken.openid
                // bindThird launches its own coroutine, so errors from the bind request are caught
                // there, not by this try.
                bindThird(openid, "1")
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    /**
     * 三方认证 绑定等
     */
    fun bindThird(openId: String, type: String) {
        viewModelScope.launch {
            try {
                val responseData = UserApi.bindThird(openId, type)
                if (responseData.success()) {
                    // For example, type "2" or "3" both yield 2.
                    bindResult.value = if (type == "1") 1 else 2
                } else {
                    // A null message shows an empty toast.
                    toast(responseData.message ?: "")
                }
            } catch (e: Exception) {
                // HttpState is built and posted only from a non-null message.
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }
}
