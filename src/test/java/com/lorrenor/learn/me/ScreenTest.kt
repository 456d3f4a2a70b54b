package com.lorrenor.learn.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrenor.learn.AppTest
import com.lorrenor.learn.Backend
import com.lorrenor.learn.MainActivity
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.login.data.LoginApi
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.waitUntil
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.lorrenor.learn.util.SpUtils
import java.time.Duration

/** What the tests of the me tab, settings and payment share: the server, a fresh user, screens closed after each test. */
abstract class ScreenTest : AppTest() {

    /** The next activity started; routes start theirs after ARouter's interceptors have run on a worker. */
    fun started(): Intent {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The screen that the last action started, opened with the intent it was started with. */
    fun <T : FragmentActivity> opened(cls: Class<T>): T {
        val intent = started()
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    /** The main screen past the agreement, on the given tab. */
    fun mainTab(index: Int): MainActivity {
        SpUtils.User.userAgreement = true
        val main = start(MainActivity::class.java)
        main.bottomMenu.selectedItemId = main.bottomMenu.menu.getItem(index).itemId
        waitUntil { true }
        return main
    }

    /** A fresh non-member, registered and signed in as the login screen does it. */
    fun signIn(): UserInfo {
        val mobile = "17" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0')
        call { LoginApi.registerSendCode(mobile) }
        call { LoginApi.register(mobile, "pw123456", Backend.smsCode(mobile, "register")) }
        val login = call { LoginApi.login(mobile, "pw123456") }.data!!
        SpUtils.User.setToken(login.token)
        AccountService.login(login.user, 0)
        waitUntil { true }
        return login.user
    }

    /** The signed-in user as the server reports it now. */
    fun serverUser(): UserInfo = call { UserApi.accountInfo() }.data!!

    fun toastIs(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** Lets time pass on the main looper (delayed posts, timers). */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    inline fun <reified T : Fragment> FragmentManager.shown(): T {
        waitUntil { fragments.any { it is T && it.view != null } }
        return fragments.filterIsInstance<T>().first()
    }

    fun click(root: View, id: Int) = root.findViewById<View>(id).performClick()
    fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    /** The row view at a position of a laid out list. */
    fun row(rv: RecyclerView, position: Int): View {
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
