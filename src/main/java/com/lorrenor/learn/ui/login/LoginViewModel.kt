/*
 * Drives the login screen's account flows: SMS codes for registration and password reset,
 * registration, password reset, password login and third-party login. Each method runs its server
 * call in a coroutine tied to the view model and publishes the outcome to a LiveData the screen
 * observes. A successful login stores the user through AccountService and then fetches account
 * details to update it. A thrown error with a message is posted as an HttpState event on the
 * default EventBus and logged, but the SMS, register and reset calls turn failures into false
 * instead.
 */
package com.lorrenor.learn.ui.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.login.data.LoginApi
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.util.buildTokenUrl
import com.lorrenor.learn.util.buildUserInfoUrl
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LoginViewModel: BaseViewModel() {
    /**
     * Holds true only when the registration code request replied with status 200, and false
     * otherwise.
     */
    val smsRegisterLiveData = MutableLiveData<Boolean>()

    val registerLiveData = MutableLiveData<Boolean>()

    val smsCodeForgetPwdLiveData = MutableLiveData<Boolean>()

    val resetPwdLiveData = MutableLiveData<Boolean>()

    /**
     * The first value reports success. The second is the token on success, or the server message
     * on refusal, with "" when either is absent. An exception leaves it unchanged.
     */
    val loginLiveData = MutableLiveData<Pair<Boolean, String>>()

    fun sendRegisterCode(mobile: String) {
        viewModelScope.launch {
            try {
                try {
                    val data = LoginApi.registerSendCode(mobile)
                    // For example, a reply with status 500 reports false without throwing.
                    smsRegisterLiveData.value = data.status == 200
                } catch (e: Exception) {
                    // Any exception from the request is caught here, so the observer sees false
                    // and no HttpState event is posted.
                    smsRegisterLiveData.value = false
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun register(mobile: String, smsCode: String, pwd: String) {
        viewModelScope.launch {
            try {
                try {
                    // The API takes the password before the SMS code, unlike this method's
                    // parameter order.
                    val data = LoginApi.register(mobile, pwd, smsCode)
                    // Only a 200 reply with data reports true; any other reply or a thrown
                    // exception reports false.
                    registerLiveData.value = data.status == 200 && data.data !=null
                } catch (e: Exception) {
                    registerLiveData.value = false
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun forgetSendSmdCode(mobile: String) {
        viewModelScope.launch {
            try {
                try {
                    val data = LoginApi.forgetPwdSmsCode(mobile)
                    smsCodeForgetPwdLiveData.value = data.status == 200
                } catch (e: Exception) {
                    smsCodeForgetPwdLiveData.value = false
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun changePwd(mobile: String, smsCode: String, pwd: String) {
        viewModelScope.launch {
            try {
                try {
                    // As in register, the password comes before the SMS code.
                    val data = LoginApi.resetPwd(mobile, pwd, smsCode)
                    resetPwdLiveData.value = data.status == 200
                } catch (e: Exception) {
                    resetPwdLiveData.value = false
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun login(mobile: String, pwd: String) {
        viewModelScope.launch {
            try {
                LoginApi.login(mobile, pwd).apply {
                    // A raw status check, whereas thirdLogin relies on success() for the same
                    // decision.
                    if (status == 200) {
                        loginLiveData.value = Pair(true, data?.token ?: "")
                        AccountService.login(data?.user, 0)
                        // getUserinfo launches its own coroutine, so loginLiveData is posted
                        // before account details arrive, and a failure there does not change the
                        // login result.
                        getUserinfo()
                    } else {
                        loginLiveData.value = Pair(false, message ?: "")
                    }
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    /**
     * Runs three steps in order: exchange the code for a token, fetch the profile, then log in on
     * the server. An exception at any step skips the steps after it.
     */
    fun weChatToken(code: String) {
        viewModelScope.launch {
            try {
                val response = UserApi.weChatToken(buildTokenUrl(code))
                // Needs both the access token and the openid from the first reply.
                val userInfo = UserApi.weChatUserInfo(
                    buildUserInfoUrl(
                        response.access_token,
                        response.openid
                    )
                )
                // Passes the unionid as thirdId and "1" as the type. thirdLogin starts a separate
                // coroutine, so its errors are handled there, not by this catch.
                thirdLogin(
                    response.unionid, "1", userInfo.headimgurl,
                    userInfo.nickname, response.access_token
                )
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun thirdLogin(
        thirdId: String = "",
        type: String,
        avatar: String = "",
        nickname: String = "",
        accessToken: String = ""
    ) {
        viewModelScope.launch {
            try {
                LoginApi.thirdLogin(thirdId, type, accessToken, avatar, nickname).apply {
                    // An unsuccessful reply carries the server message, or "" when it sent none.
                    if (this.success()) {
                        loginLiveData.value = Pair(true, data?.token ?: "")
                        AccountService.login(data?.user, 0)
                        getUserinfo()
                    } else {
                        loginLiveData.value = Pair(false, message ?: "")
                    }
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    /**
     * Refreshes stored account data only on a successful reply. An unsuccessful reply is ignored
     * without any event or LiveData update.
     */
    fun getUserinfo() {
        viewModelScope.launch {
            try {
                UserApi.accountInfo().apply {
                    if (this.success()) {
                        AccountService.update(data)
                    }
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }
}
