/*
 * Walks the login, register, forgotten-password and bind-mobile screens through their main paths
 * and their input checks. It uses the AccountScreens helpers to start activities, type into
 * fields, tap views and read toasts. SMS codes come from Backend.smsCode with a purpose string per
 * screen ("register", "reset"). Each outcome is confirmed by calling LoginApi directly, so both
 * the UI and the server are checked. passwordInAUrl searches Robolectric's captured log for the
 * app's request tag, and several tests assert that the typed password never shows up in a logged
 * URL line.
 */
package com.lorrenor.learn.login

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.lorrenor.learn.Backend
import com.lorrenor.learn.R
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.login.activity.ForgetPwdActivity
import com.lorrenor.learn.ui.login.activity.LoginActivity
import com.lorrenor.learn.ui.login.activity.RegisterActivity
import com.lorrenor.learn.ui.login.data.LoginApi
import com.lorrenor.learn.ui.main.index.IndexAdapter
import com.lorrenor.learn.ui.main.index.IndexFragment
import com.lorrenor.learn.ui.user.BindMobileActivity
import com.lorrenor.learn.ui.user.UserCenterActivity
import com.lorrenor.learn.waitUntil
import com.lorrenor.learn.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.lorrenor.learn.util.SpUtils
import java.time.Duration

/** J3 to J7: phone login from the start, QQ and WeChat up to their stand-ins, register, forgotten password, the checks. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AccountScreens() {
    /** Whether a request URL that the app logged holds the password. */
    private fun passwordInAUrl(pwd: String) = ShadowLog.getLogsForTag("anihow").any { it.msg.lines().first().contains(pwd) }

    @Test
    fun j3PhoneLoginKeepsTheTokenAndReloads() {
        val mobile = registered()
        val main = mainScreen()
        val index = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single().requireView()
        val list = index.findViewById<RecyclerView>(R.id.rvList)
        // A logged-out start meets a 401 and opens the login screen once (J8); its answers are in.
        waitUntil { SpUtils.User.isShowLogin && list.adapter!!.itemCount > 0 }
        (list.adapter as IndexAdapter).setNewInstance(null)
        // The list was emptied just above, so a later non-empty count can only come from a reload
        // after the login.
        index.findViewById<View>(R.id.ivAvatar).performClick()
        val login = opened(LoginActivity::class.java)
        login.type(R.id.editPhone, mobile)
        login.type(R.id.editPwd, PWD)
        login.tap(R.id.btnLogin)
        // Both conditions are needed. The screen finishing alone does not prove that the account
        // info for this mobile was stored.
        waitUntil { login.isFinishing && AccountService.accountInfo()?.mobile == mobile }
        assertTrue(SpUtils.User.getToken().isNotEmpty())
        // Only the first line of each message under the log tag is searched, and the password must
        // not appear there.
        assertFalse(passwordInAUrl(PWD))
        // The push id reaches the user only when the stored token is sent with the request (J67).
        val user = AccountService.accountInfo()!!
        // The saved push id must equal this app's JPush registration id. Per the comment above, it
        // is written only once the stored token goes with the request.
        waitUntil { pushId(user.id) == JPushInterface.getRegistrationID(app) }
        // RefreshDataEvent reloads the home list.
        waitUntil { list.adapter!!.itemCount > 0 }
        // Earlier starts are cleared, so the next-started check sees only what the avatar tap
        // opens.
        clearStarted()
        index.findViewById<View>(R.id.ivAvatar).performClick()
        // Once logged in, the same avatar leads to the user center instead of the login screen.
        assertEquals(UserCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun j4QQSignInIsCancelledAndCloseLeaves() {
        val login = start(LoginActivity::class.java)
        login.tap(R.id.tvLoginQQ)
        // The cancel toast appears right after the tap, with no wait, and no login happens.
        assertEquals("取消登录", toast())
        assertFalse(AccountService.isLogin())
        login.tap(R.id.ivClose)
        assertTrue(login.isFinishing)
    }

    @Test
    fun j5WeChatSignInGetsNoAnswerWithoutWeChat() {
        val login = start(LoginActivity::class.java)
        clearStarted()
        login.tap(R.id.tvLoginWechat)
        // The always-true wait lets any queued main-thread work run before checking that nothing
        // was started.
        waitUntil { true }
        // sendReq fails WeChat's signature check (no WeChat here), so nothing is started.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(login.isFinishing)
        // An intent that is not WeChat's answer closes the entry screen without an event.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().isFinishing)
        assertFalse(AccountService.isLogin())
    }

    @Test
    fun j6RegisterWithTheSmsCode() {
        val mobile = mobile()
        start(LoginActivity::class.java).tap(R.id.tvRegister)
        val register = opened(RegisterActivity::class.java)
        register.type(R.id.editPhone, mobile)
        register.tap(R.id.tvSendCode)
        // Once the code request succeeds, the label switches to its sent text and counts down.
        // During the countdown the view is disabled, as checked next.
        waitUntil { register.text(R.id.tvSendCode).startsWith("已发送") }
        assertFalse(register.findViewById<View>(R.id.tvSendCode).isEnabled)
        // Advancing the main looper by 61 seconds outlasts the countdown. After that the original
        // label and the enabled state must be back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("发送验证码", register.text(R.id.tvSendCode))
        assertTrue(register.findViewById<View>(R.id.tvSendCode).isEnabled)
        register.type(R.id.editVerificationCode, Backend.smsCode(mobile, "register"))
        register.type(R.id.editPwd, PWD)
        register.tap(R.id.btnRegister)
        waitUntil { register.isFinishing }
        assertEquals("注册成功,快去登录吧~", toast())
        // A 200 from a direct login proves the account now exists with PWD.
        assertEquals(200, call { LoginApi.login(mobile, PWD) }.status)
        assertFalse(passwordInAUrl(PWD))
    }

    @Test
    fun j7ResetTheForgottenPassword() {
        val mobile = registered()
        // The mobile arrives through the "mobile" extra, so the phone field is filled in and is
        // not typed here.
        val forget = start(ForgetPwdActivity::class.java,
            Intent(app, ForgetPwdActivity::class.java).putExtra("mobile", mobile))
        forget.tap(R.id.tvCountDown)
        waitUntil { forget.text(R.id.tvCountDown).startsWith("已发送") }
        forget.type(R.id.editVerificationCode, Backend.smsCode(mobile, "reset"))
        forget.type(R.id.editNewPwd, "newpw789")
        forget.tap(R.id.btnSure)
        waitUntil { forget.isFinishing }
        assertEquals("密码重置成功", toast())
        assertEquals(200, call { LoginApi.login(mobile, "newpw789") }.status)
        // The old password now gets 400, so the reset replaced the password rather than adding a
        // second one.
        assertEquals(400, call { LoginApi.login(mobile, PWD) }.status)
        assertFalse(passwordInAUrl("newpw789"))
    }

    @Test
    fun checksAndRefusals() {
        val mobile = registered()
        val login = start(LoginActivity::class.java)
        // For each step, the button is tapped while that field is still empty and must toast the
        // step's message. The field is then filled, with the registered mobile for phone fields
        // and "123456" otherwise, so the next tap reaches the next check. The steps must be listed
        // in the order the screen validates.
        fun check(screen: android.app.Activity, button: Int, vararg steps: Pair<Int, String>) {
            for ((field, message) in steps) {
                screen.tap(button)
                assertEquals(message, toast())
                screen.type(field, if (field == R.id.editPhone) mobile else "123456")
            }
        }
        check(login, R.id.btnLogin, R.id.editPhone to "请输入手机号", R.id.editPwd to "请输入密码")
        // With every field filled but a wrong password, the refusal comes from the server, and the
        // screen stays open.
        login.type(R.id.editPwd, "wrong")
        login.tap(R.id.btnLogin)
        waitUntil { toast() == "手机号或密码错误" }
        assertFalse(login.isFinishing)

        val register = start(RegisterActivity::class.java)
        // Send-code with an empty phone field is refused before any request is made.
        register.tap(R.id.tvSendCode)
        assertEquals("请输入手机号", toast())
        check(register, R.id.btnRegister, R.id.editPhone to "请输入手机号",
            R.id.editVerificationCode to "请输入短信验证码", R.id.editPwd to "请输入密码")
        // A registered mobile gets no code: the button comes back without a countdown.
        register.tap(R.id.tvSendCode)
        // The phone field now holds an already registered mobile, so no code is sent. The view
        // comes back enabled with its original label instead of a countdown.
        waitUntil { register.findViewById<View>(R.id.tvSendCode).isEnabled }
        assertEquals("发送验证码", register.text(R.id.tvSendCode))

        val forget = start(ForgetPwdActivity::class.java)
        check(forget, R.id.btnSure, R.id.editPhone to "请输入手机号",
            R.id.editVerificationCode to "请输入短信验证码", R.id.editNewPwd to "请输入密码")
        // All fields are filled, but "123456" was never sent as a code, so the server refuses the
        // reset.
        forget.tap(R.id.btnSure)
        waitUntil { toast() == "密码重置失败" }

        val bind = start(BindMobileActivity::class.java)
        // The bind screen has its own wording for an empty code, distinct from the register and
        // reset screens.
        check(bind, R.id.btnBind, R.id.editPhone to "请输入手机号",
            R.id.editVerificationCode to "请输入验证码", R.id.editNewPwd to "请输入密码")
    }
}
