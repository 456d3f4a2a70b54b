package com.lorrenor.learn

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lorrenor.learn.service.AccountService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** What every app test shares: the server, routes started from this test's Application, screens closed after each test. */
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun startServer() {
        Backend.start()
        // ARouter is initialised once per JVM and keeps the first test's Application as the context
        // that routes start from; each test reads its own Application's started activities.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .also { it.isAccessible = true }.set(null, app)
    }

    @After
    fun closeScreens() {
        // Closed screens leave the event bus and the account listeners, so a later test reaches only its own.
        opened.forEach { it.pause().stop().destroy() }
        AccountService.logout()
        waitUntil { true }
    }

    fun <T : FragmentActivity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    /** Recreates a started screen as a rotation does: its view models stay, its fragments come back from saved state. */
    @Suppress("UNCHECKED_CAST")
    fun <T : FragmentActivity> recreate(screen: T): T = opened.first { it.get() === screen }.recreate().get() as T

    /** Runs the block while the server can't be reached, as on a dropped connection. */
    fun <T> unreachable(block: () -> T): T {
        System.setProperty("api.base.url", "http://127.0.0.1:1")
        try {
            return block()
        } finally {
            System.setProperty("api.base.url", Backend.server.baseUrl())
        }
    }

    /** Runs one of the app's suspend API calls on the main scope and waits for its answer. */
    fun <T> call(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        waitUntil { result != null }
        return result!!.getOrThrow()
    }
}
