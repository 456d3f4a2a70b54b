/*
 * Tests push handling. The JPush registration id must be saved on the user's server record only
 * after the start-up agreement dialog is accepted. A JPush custom-message broadcast must show its
 * content as a toast.
 */
package com.lorrenor.learn.login

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import cn.jpush.android.api.JPushInterface
import com.lorrenor.learn.MainActivity
import com.lorrenor.learn.R
import com.lorrenor.learn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.lorrenor.learn.util.SpUtils

/** J67 and J68: the push id saved at start once the agreement is accepted, a notification's content shown. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AccountScreens() {

    @Test
    fun j67PushIdSavedAtStartAfterTheAgreement() {
        val user = signIn()
        // Clearing the agreement flag makes MainActivity show its agreement dialog. Until that
        // dialog is accepted, no push id may be saved, as the empty string checked below shows.
        SpUtils.User.userAgreement = false
        val main = start(MainActivity::class.java)
        waitUntil { true }
        assertEquals("", pushId(user.id))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        // The agreement check box is ticked before the agree button is pressed.
        dialog.findViewById<View>(R.id.tvAgreeCheck).performClick()
        dialog.findViewById<View>(R.id.tvAgree).performClick()
        waitUntil { pushId(user.id) == JPushInterface.getRegistrationID(app) }
    }

    @Test
    fun j68NotificationContentIsToasted() {
        // The broadcast carries the JPush receive-message action, with the app's package as both
        // category and target package.
        app.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.packageName)
            .setPackage(app.packageName).putExtra("title", "学英语").putExtra("content", "今天的单词已更新"))
        waitUntil { toast() == "今天的单词已更新" }
    }
}
