package com.lorrenor.learn

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The start, as Android does it: the Application, then the manifest's launcher activity, here in
 * Robolectric with the backend stand-in running. Prints the texts on screen, and writes PNGs to
 * target/screenshots when -Drobolectric.graphicsMode=NATIVE (x86_64 only). Not a test: run it with
 * scripts/start.sh (mvn -B test -Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        waitUntil { true }
        println("Launched ${cls.name} in ${app.javaClass.name}")
        val dialog = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().firstOrNull()
        if (dialog != null) {
            val root = dialog.dialog!!.window!!.decorView
            println("Dialog ${dialog.javaClass.simpleName}: " + texts(root))
            save(root, "agreement")
            root.findViewById<View>(R.id.tvAgreeCheck).performClick()
            root.findViewById<View>(R.id.tvAgree).performClick()
        }
        // The home tab's lists come from the backend stand-in.
        Thread.sleep(1500)
        waitUntil { true }
        val root = activity.window.decorView
        println("Screen: " + texts(root))
        save(root, cls.simpleName)
    }

    private fun save(view: View, name: String) {
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved $file")
    }
}
