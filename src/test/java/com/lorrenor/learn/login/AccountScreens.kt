package com.lorrenor.learn.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorrenor.learn.AppTest
import com.lorrenor.learn.Backend
import com.lorrenor.learn.MainActivity
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.login.data.LoginApi
import com.lorrenor.learn.ui.login.data.response.BaseUserInfo
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.lorrenor.learn.util.SpUtils

/** What the account, navigation and push tests share: the server, fresh users, screens closed after each test. */
abstract class AccountScreens : AppTest() {
    @Before
    fun loggedOut() {
        AccountService.logout()
        waitUntil { true }
    }

    /** The screen that the last action started (read at once, before later answers start others), opened with its intent. */
    fun <T : FragmentActivity> opened(cls: Class<T>): T {
        var last: Intent? = null
        while (true) last = shadowOf(app).nextStartedActivity ?: break
        assertEquals(cls.name, last?.component?.className)
        return start(cls, last)
    }

    fun clearStarted() {
        while (shadowOf(app).nextStartedActivity != null) { }
    }

    /** The main screen past the user agreement. */
    fun mainScreen(): MainActivity {
        SpUtils.User.userAgreement = true
        return start(MainActivity::class.java).also { waitUntil { true } }
    }

    fun mobile() = "15" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0')

    /** A fresh mobile registered with PWD through the app's LoginApi. */
    fun registered(): String {
        val mobile = mobile()
        call { LoginApi.registerSendCode(mobile) }
        call { LoginApi.register(mobile, PWD, Backend.smsCode(mobile, "register")) }
        return mobile
    }

    /** Signs in as LoginActivity stores a login: the token kept, the user held by the account service. */
    fun signIn(login: BaseUserInfo = call { LoginApi.login(registered(), PWD) }.data!!): UserInfo {
        SpUtils.User.setToken(login.token)
        AccountService.login(login.user, 0)
        waitUntil { true }
        return login.user
    }

    /** The push id that the server keeps on a user. */
    fun pushId(userId: Long): String = synchronized(Backend.server) {
        val user = field(Backend.server, "users").let { (it as Map<*, *>)[userId]!! }
        field(user, "pushId") as String
    }

    private fun field(target: Any, name: String): Any =
        target.javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(target)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    companion object {
        const val PWD = "pw123456"
    }
}
