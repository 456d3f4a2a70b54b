package com.lorrenor.learn

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths

/** The backend stand-in of stubs/server, started once per test sandbox; the app reaches it through "api.base.url". */
object Backend {
    val outbox = Files.createTempFile("sms-outbox", ".txt")
    val server: BackendServer = BackendServer(0, Paths.get("stubs/server/seed.json"), outbox).start()

    init {
        System.setProperty("api.base.url", server.baseUrl())
    }

    fun start() = server

    /** The newest SMS code the server wrote to its outbox for this mobile and purpose. */
    fun smsCode(mobile: String, purpose: String): String =
        Files.readAllLines(outbox).last { it.startsWith("$mobile $purpose ") }.split(" ")[2]
}

/** Runs the main looper until the condition holds, while network calls answer on other threads. */
fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Every text that a shown view of the tree holds. */
fun texts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
    return if (view is ViewGroup) own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else own
}
