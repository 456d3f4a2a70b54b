/*
 * Tests the feedback conversation and sending feedback. A message is posted through UserApi and
 * the backend adds a reply. The account is then refreshed from the server, so the unread count
 * reaches the user-center badge. Opening the conversation must list both messages and reset the
 * unread count on the client and on the server.
 */
package com.lorrenor.learn.me

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrenor.learn.Backend
import com.lorrenor.learn.R
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.texts
import com.lorrenor.learn.ui.user.FeedBackActivity
import com.lorrenor.learn.ui.user.UserCenterActivity
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.waitUntil
import kotlinx.android.synthetic.main.activity_feedback.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J59, J60: the feedback conversation and sending feedback. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : ScreenTest() {

    @Test
    fun j59ConversationShowsMyMessagesAndTheRepliesAndClearsTheBadge() {
        val user = signIn()
        // The message is posted through the API, not the screen, so the conversation already has
        // one entry before anything is opened.
        call { UserApi.feedBack("视频打不开") }
        Backend.server.reply(user.id, "已修复，请更新")
        // AccountService.update pushes the server's copy of the user, with its unread count, into
        // the app. Without it the badge would still show the old count.
        AccountService.update(serverUser())
        val hub = start(UserCenterActivity::class.java)
        assertEquals("1", hub.findViewById<TextView>(R.id.ivPoint).text.toString())
        click(hub, R.id.stFeedback)
        val list = opened(FeedBackActivity::class.java).findViewById<RecyclerView>(R.id.rList)
        waitUntil { list.adapter?.itemCount == 2 }
        assertTrue(texts(row(list, 0)).containsAll(listOf("我：", "视频打不开")))
        assertTrue(texts(row(list, 1)).containsAll(listOf("客服：", "已修复，请更新")))
        assertEquals(0, AccountService.accountInfo()!!.feedbackUnRead)
        // serverUser reads the account from the server again, so this proves that opening the list
        // also cleared the count there.
        assertEquals(0, serverUser().feedbackUnRead)
    }

    @Test
    fun j60FeedbackIsSentAndAnEmptyOneRefused() {
        signIn()
        val screen = start(FeedBackActivity::class.java)
        // ivBaseRight is the send action in the title bar. With the text field empty, the tap is
        // refused with a toast.
        click(screen, R.id.ivBaseRight)
        assertEquals("反馈意见不能为空", ShadowToast.getTextOfLatestToast())
        screen.edit_feedback.setText("希望增加更多词库")
        click(screen, R.id.ivBaseRight)
        toastIs("反馈成功")
        assertTrue(screen.isFinishing)
        // This user has sent only this one feedback, so it is the first entry the server lists.
        assertEquals("希望增加更多词库", call { UserApi.feedBackList() }.data!!.list[0].content)
    }
}
