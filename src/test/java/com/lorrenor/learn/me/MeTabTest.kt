/*
 * Tests the me tab of the main screen, reached with mainTab(3). It covers the user's name,
 * membership label, study plan and unread dot, the signed-out name that leads to login, the link
 * that moves the pager to the brush tab, and adjusting the plan. Tab values are filled by requests
 * after the tab is shown, so they are awaited before they are read. Server-side changes reach the
 * tab only through AccountService.update.
 */
package com.lorrenor.learn.me

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bruce.pickerview.LoopView
import com.lorrenor.learn.Backend
import com.lorrenor.learn.R
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.login.activity.LoginActivity
import com.lorrenor.learn.ui.main.user.UserFragment
import com.lorrenor.learn.ui.thesaurus.AdjustPlanActivity
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.waitUntil
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.fragment_user.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J48 to J50: the me tab, its jump to brushing and the study plan. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest : ScreenTest() {

    @Test
    fun j48ShowsTheUserThePlanAndTheUnreadDot() {
        val user = signIn()
        val me = mainTab(3).supportFragmentManager.shown<UserFragment>().requireView()
        // The plan text is filled by a request, so the other fields are read only after it
        // appears.
        waitUntil { me.tvStudyPlan.text.isNotEmpty() }
        assertEquals(user.name, me.tvUserName.text.toString())
        assertEquals("开通", me.tvMembers.text.toString())
        // A new user has the default 20 words a day and nothing yet to learn, hence "0天" here and
        // 0/0 on the next line.
        assertEquals("每天20词，还需0天", me.tvStudyPlan.text.toString())
        assertEquals("已学0/0词", me.tvStudyWord.text.toString())
        assertEquals(View.INVISIBLE, me.ivPoint.visibility)
        // A reply from support, read back as an account change, shows the dot.
        Backend.server.reply(user.id, "您好")
        AccountService.update(serverUser())
        waitUntil { me.ivPoint.visibility == View.VISIBLE }
    }

    @Test
    fun j48SignedOutTheNameAsksForLogin() {
        // The test logs out first, so the tab shows the login prompt in place of a name.
        AccountService.logout()
        val me = mainTab(3).supportFragmentManager.shown<UserFragment>().requireView()
        assertEquals("登录", me.tvUserName.text.toString())
        me.tvUserName.performClick()
        assertEquals("请先进行登录!", ShadowToast.getTextOfLatestToast())
        opened(LoginActivity::class.java)
    }

    @Test
    fun j49GoBrushingOpensTheBrushTab() {
        val main = mainTab(3)
        main.supportFragmentManager.shown<UserFragment>().requireView().tvBrushWord.performClick()
        waitUntil { true }
        // Pager index 1 is the brush tab that the link switches to.
        assertEquals(1, main.mainViewPager.currentItem)
    }

    @Test
    fun j50AdjustedPlanIsSavedAndShownOnTheMeTab() {
        signIn()
        val me = mainTab(3).supportFragmentManager.shown<UserFragment>().requireView()
        waitUntil { me.tvStudyPlan.text.isNotEmpty() }
        me.tvAdjustPlan.performClick()
        val adjust = opened(AdjustPlanActivity::class.java)
        // A tap in the lower half of the wheel moves from 20 to the next count, 25 words a day.
        val picker = adjust.findViewById<LoopView>(R.id.pickerCount)
        val now = SystemClock.uptimeMillis()
        // Both events share one timestamp and use a y of 10000, which places the touch in the
        // wheel's lower half whatever its height.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10000f, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10000f, 0))
        // ll_Random selects the random order, which the last assertion reads back from the server
        // as sortType 1.
        click(adjust, R.id.ll_Random)
        click(adjust, R.id.tvSave)
        toastIs("保存成功")
        assertTrue(adjust.isFinishing)
        // The me tab picks up the new plan of 25 words a day after the adjust screen closes,
        // without being reopened.
        waitUntil { me.tvStudyPlan.text.toString() == "每天25词，还需0天" }
        assertEquals(1, call { UserApi.getUserStudyPlan() }.data!!.sortType)
    }
}
