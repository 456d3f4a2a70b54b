/*
 * Drives the account screens under Robolectric against the test backend. Each test signs in
 * through the inherited helpers, starts a screen, works its views, and then checks both the UI and
 * the account state held in SpUtils and AccountService. Background requests and main-looper work
 * finish only inside waitUntil, so an assertion moved above its wait can run against stale state.
 * J10 chains two activities by hand: the start-for-result request recorded on the admin screen is
 * replayed into the bind screen, and the bind screen's result is fed back with receiveResult.
 */
package com.lorrenor.learn.login

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.lorrenor.learn.Backend
import com.lorrenor.learn.R
import com.lorrenor.learn.base.ViewModelFactory
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.event.EventHelper
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.login.activity.LoginActivity
import com.lorrenor.learn.ui.login.data.LoginApi
import com.lorrenor.learn.ui.user.BindMobileActivity
import com.lorrenor.learn.ui.user.UserAdminActivity
import com.lorrenor.learn.ui.user.UserCenterActivity
import com.lorrenor.learn.ui.user.dialog.DeleteAccountDialog
import com.lorrenor.learn.ui.user.viewModel.UserAdminViewModel
import com.lorrenor.learn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.lorrenor.learn.util.SpUtils

/** J8 to J12: re-login on an expired token, logout, binding a mobile, QQ or WeChat, the delete-account dialog. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AccountScreens() {

    @Test
    fun j8ExpiredTokenOpensLoginOnce() {
        signIn()
        // Overwriting the saved token makes the main screen's next authenticated request fail with
        // 401. That failure is what drives the logout and the login screen checked below.
        SpUtils.User.setToken("expired")
        mainScreen()
        // isShowLogin marks that the login screen has already been opened. Waiting on this flag,
        // not on the activity, lets the asynchronous 401 handling finish before the stored user is
        // checked.
        waitUntil { SpUtils.User.isShowLogin }
        // The stored user and the account service's copy are both gone.
        assertEquals("", SpUtils.User.userInfo)
        assertFalse(AccountService.isAnonymousLogin())
        opened(LoginActivity::class.java)
        // A second 401 posted after the flag is set must not start another login screen, so the
        // queue of started activities stays empty.
        EventHelper.postEvent(AppEvent.HttpState("HTTP 401 "))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun j9LogoutFromSettings() {
        signIn()
        val center = start(UserCenterActivity::class.java)
        center.tap(R.id.tvLoginOut)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(center.isFinishing)
        assertFalse(AccountService.isLogin())
        assertNull(AccountService.accountInfo())
        opened(LoginActivity::class.java)
    }

    @Test
    fun j10BindAMobileToAQQAccount() {
        // Signing in through thirdLogin with an openid made unique by nanoTime gives a fresh QQ
        // user without a mobile, so the bind button starts enabled.
        signIn(call { LoginApi.thirdLogin("qq" + System.nanoTime(), "2", "token", "", "QQ用户") }.data!!)
        val admin = start(UserAdminActivity::class.java)
        val button = admin.findViewById<TextView>(R.id.btnMobileBind)
        button.performClick()
        val request = shadowOf(admin).nextStartedActivityForResult
        // The admin screen must ask for a result with request code 100. The same intent is then
        // used to start BindMobileActivity.
        assertEquals(100, request.requestCode)
        val bind = start(BindMobileActivity::class.java, request.intent)
        val mobile = mobile()
        bind.type(R.id.editPhone, mobile)
        bind.tap(R.id.tvCountDown)
        waitUntil { bind.text(R.id.tvCountDown).startsWith("已发送") }
        // The SMS code is read back from the backend for this mobile under the bind purpose, so it
        // matches what the server expects.
        bind.type(R.id.editVerificationCode, Backend.smsCode(mobile, "bind"))
        bind.type(R.id.editNewPwd, PWD)
        bind.tap(R.id.btnBind)
        waitUntil { bind.isFinishing }
        assertEquals("綁定成功", toast())
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        // The bind screen's result is not delivered to the admin screen by itself. receiveResult
        // hands RESULT_OK, with the original request intent, to the admin screen, and that is what
        // flips the button's text and enabled state.
        shadowOf(admin).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals("已绑定", button.text.toString())
        assertFalse(button.isEnabled)
        // A direct login with the new mobile and PWD returning 200 shows that the bind also set
        // the password on the server.
        assertEquals(200, call { LoginApi.login(mobile, PWD) }.status)
    }

    @Test
    fun j11BindQQ() {
        signIn()
        val admin = start(UserAdminActivity::class.java)
        assertEquals("已绑定", admin.text(R.id.btnMobileBind))
        // The QQ stand-in answers cancel: nothing is bound.
        val qq = admin.findViewById<TextView>(R.id.btnQQBind)
        qq.performClick()
        assertTrue(qq.isEnabled)
        // The openid that a QQ sign-in gives goes through the screen's view model.
        val openId = "qq" + System.nanoTime()
        // bindThird is called straight on the screen's own view model with type "2", the same type
        // used for QQ in the thirdLogin call of J10.
        ViewModelProvider(admin, ViewModelFactory()).get(UserAdminViewModel::class.java).bindThird(openId, "2")
        waitUntil { !qq.isEnabled }
        assertEquals("已绑定", qq.text.toString())
        // The same QQ account can't be bound to a second user: the server's message is toasted.
        signIn()
        val other = start(UserAdminActivity::class.java)
        // Binding the same openid and type from the second account must be refused by the server.
        // The button stays enabled because nothing was bound.
        ViewModelProvider(other, ViewModelFactory()).get(UserAdminViewModel::class.java).bindThird(openId, "2")
        waitUntil { toast() == "该账号已绑定其他用户" }
        assertTrue(other.findViewById<TextView>(R.id.btnQQBind).isEnabled)
    }

    @Test
    fun j12DeleteAccountDialogOnlyCloses() {
        signIn()
        val admin = start(UserAdminActivity::class.java)
        admin.tap(R.id.tvDelete)
        // The always-true wait lets pending main-thread work, such as the fragment commit from the
        // tap, run before the dialog is looked up.
        waitUntil { true }
        val dialog = admin.supportFragmentManager.fragments.filterIsInstance<DeleteAccountDialog>().single()
        // ivDelete is expected only to dismiss the dialog. The checks below require the fragment
        // to be gone while the user stays logged in.
        dialog.requireView().findViewById<View>(R.id.ivDelete).performClick()
        waitUntil { true }
        assertTrue(admin.supportFragmentManager.fragments.none { it is DeleteAccountDialog })
        assertTrue(AccountService.isLogin())
    }
}
