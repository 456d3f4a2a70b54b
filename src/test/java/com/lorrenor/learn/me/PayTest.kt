/*
 * Tests membership purchase: the quick-subscribe dialog and its plan list, Alipay and WeChat
 * orders, the polling after a reported payment, the member screen, and the paywall on locked
 * clips. Paid answers are injected by the test. Backend.server.markPaid confirms an order on the
 * server, a message on the pay dialog's handler delivers the Alipay result, and
 * WXPayEntryActivity.onResp delivers WeChat's. WeChatRequests is a Robolectric shadow that
 * captures the request handed to the WeChat API's sendReq, so its fields can be checked.
 * Membership is checked both in AccountService and through serverUser.
 */
package com.lorrenor.learn.me

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorrenor.learn.Backend
import com.lorrenor.learn.R
import com.lorrenor.learn.base.ViewModelFactory
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.brushwords.BrushWordsActivity
import com.lorrenor.learn.ui.brushwords.BrushWordsFragment
import com.lorrenor.learn.ui.brushwords.VerticalItemFragment
import com.lorrenor.learn.ui.login.activity.LoginActivity
import com.lorrenor.learn.ui.main.index.IndexFragment
import com.lorrenor.learn.ui.main.user.UserFragment
import com.lorrenor.learn.ui.order.MorePlanDialog
import com.lorrenor.learn.ui.order.OrderViewModel
import com.lorrenor.learn.ui.order.PayDialog
import com.lorrenor.learn.ui.order.SubscribeDialog
import com.lorrenor.learn.ui.order.adapter.MorePlanAdapter
import com.lorrenor.learn.ui.order.data.OrderApi
import com.lorrenor.learn.ui.user.MemberInfoActivity
import com.lorrenor.learn.ui.user.UserCenterActivity
import com.lorrenor.learn.waitUntil
import com.lorrenor.learn.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.android.synthetic.main.fragment_user.view.*
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** J61 to J66: plans, paying (unpaid here), the member refresh, the member screen and the paywall. */
@RunWith(RobolectricTestRunner::class)
class PayTest : ScreenTest() {

    /** Test only: keeps the request handed to WeChat, which is not installed here. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10", isInAndroidSdk = false)
    class WeChatRequests {
        /**
         * The request is stored in the companion so the test can read it after the click.
         * Returning false tells the caller the send did not happen.
         */
        @Implementation
        fun sendReq(req: BaseReq): Boolean {
            sent = req
            return false
        }

        companion object {
            /**
             * The value lives in the companion, so the shadow and the test share it. The test sets
             * it to null before a click, so a non-null value means a new request.
             */
            var sent: BaseReq? = null
        }
    }

    /** Settings' member row for a non-member: the quick-subscribe dialog, then the pay dialog of its default plan. */
    private fun payDialog(hub: UserCenterActivity): PayDialog {
        // For a non-member, the member row opens SubscribeDialog.
        click(hub, R.id.stMember)
        val subscribe = hub.supportFragmentManager.shown<SubscribeDialog>()
        val price = subscribe.requireView().findViewById<TextView>(R.id.tvSubscribePrice)
        // The price comes from a request, so the test waits for the annual plan at 98.0, the
        // default plan, before buying.
        waitUntil { price.text.toString() == "年度会员 ¥98.0" }
        click(subscribe.requireView(), R.id.btnByRightNow)
        // After buying, the subscribe dialog gives way to the pay dialog for the same plan.
        return hub.supportFragmentManager.shown<PayDialog>()
    }

    private fun amount(pay: PayDialog) = pay.requireView().findViewById<TextView>(R.id.tvAmount).text.toString()

    @Test
    fun j61QuickSubscribeOffersTheDefaultPlanAndBackClosesIt() {
        signIn()
        val hub = start(UserCenterActivity::class.java)
        val pay = payDialog(hub)
        assertEquals("¥98.0", amount(pay))
        // Buying closes the subscribe dialog, which the wait confirms.
        waitUntil { hub.supportFragmentManager.fragments.none { it is SubscribeDialog } }
        click(hub, R.id.stMember)
        // Cancelling the dialog's window, as back does, must remove the fragment as well.
        hub.supportFragmentManager.shown<SubscribeDialog>().dialog!!.cancel()
        waitUntil { hub.supportFragmentManager.fragments.none { it is SubscribeDialog } }
    }

    @Test
    fun j62AllPlansPreselectTheDefaultAndKeepOneRowSelected() {
        signIn()
        val hub = start(UserCenterActivity::class.java)
        click(hub, R.id.stMember)
        val subscribe = hub.supportFragmentManager.shown<SubscribeDialog>()
        waitUntil { subscribe.requireView().findViewById<TextView>(R.id.tvSubscribePrice).text.toString() == "年度会员 ¥98.0" }
        click(subscribe.requireView(), R.id.tvLookAllPlan)
        val plans = subscribe.childFragmentManager.shown<MorePlanDialog>()
        val list = plans.requireView().findViewById<RecyclerView>(R.id.rvOrderPlan)
        val rows = (list.adapter as MorePlanAdapter).data
        // The settings list shows the monthly plan first, and only the default annual plan is
        // flagged as selected.
        assertEquals(listOf("月度会员" to false, "年度会员" to true), rows.map { it.name to it.select })
        // cvTwoYear is the clickable card of a row. Clicking row 0 moves the selection, so exactly
        // one row stays selected.
        click(row(list, 0), R.id.cvTwoYear)
        assertEquals(listOf(true, false), rows.map { it.select })
        click(plans.requireView(), R.id.btnRightNowBuy)
        // The pay dialog shows the monthly price of 18.0, so buying uses the selected row, not the
        // default plan.
        assertEquals("¥18.0", amount(hub.supportFragmentManager.shown()))
    }

    @Test
    fun j62MeTabMembersOpensThePlansWithTheDefaultSelected() {
        signIn()
        val me = mainTab(3).supportFragmentManager.shown<UserFragment>()
        me.requireView().llMembers.performClick()
        val list = me.childFragmentManager.shown<MorePlanDialog>().requireView().findViewById<RecyclerView>(R.id.rvOrderPlan)
        // The me tab's list puts the default annual plan first, unlike the settings list in the
        // test above.
        assertEquals(listOf("年度会员" to true, "月度会员" to false), (list.adapter as MorePlanAdapter).data.map { it.name to it.select })
    }

    @Test
    fun j63AlipayAnswersUnpaidAndOnlyAPaidAnswerMakesAMember() {
        signIn()
        val hub = start(UserCenterActivity::class.java)
        val pay = payDialog(hub)
        click(pay.requireView(), R.id.ivALiPayCheck)
        click(pay.requireView(), R.id.btnSurePay)
        // The view model scoped to the pay dialog holds the order string returned by the server.
        val order = ViewModelProvider(pay, ViewModelFactory())[OrderViewModel::class.java].aliPayOrderInfo
        waitUntil { order.value != null }
        assertTrue(order.value, order.value!!.startsWith("out_trade_no=") && order.value!!.contains("subject=年度会员"))
        // The served SDK answers at once that nothing was paid.
        repeat(50) { advance(20); Thread.sleep(20) }
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(pay.requireView().findViewById<View>(R.id.btnSurePay).isEnabled)
        assertFalse(AccountService.isMember())
        assertEquals(0, serverUser().isMember)
        // Test only: the provider confirms the order, and the SDK's paid answer reaches the dialog.
        Backend.server.markPaid(order.value!!.substringAfter("out_trade_no=").substringBefore("&"))
        // uiHandler is private and read through reflection. A message with what 0 and a
        // resultStatus entry, in the shape that handler reads, leads to the success toast checked
        // next.
        val sdkAnswer = PayDialog::class.java.getDeclaredField("uiHandler").apply { isAccessible = true }.get(pay) as Handler
        sdkAnswer.obtainMessage(0, mapOf("resultStatus" to "9000")).sendToTarget()
        toastIs("支付成功")
        assertTrue(AccountService.isMember())
        waitUntil { hub.supportFragmentManager.fragments.none { it is PayDialog } }
        // The server counts the user as a member only now, after the order was confirmed.
        assertEquals(1, serverUser().isMember)
    }

    @Test
    @Config(shadows = [WeChatRequests::class])
    fun j63WeChatRequestCarriesTheServersSignAndOnlyAPaidAnswerCounts() {
        signIn()
        val hub = start(UserCenterActivity::class.java)
        val pay = payDialog(hub)
        // With the server out of reach, the loading ends and the button can be tapped again.
        unreachable {
            click(pay.requireView(), R.id.btnSurePay)
            waitUntil { pay.requireView().findViewById<View>(R.id.btnSurePay).isEnabled }
        }
        // After the failed request, the loading dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        WeChatRequests.sent = null
        click(pay.requireView(), R.id.btnSurePay)
        // The request reaches sendReq only after the server answers, so it is awaited.
        waitUntil { WeChatRequests.sent != null }
        val req = WeChatRequests.sent as PayReq
        assertTrue(req.prepayId, req.prepayId.startsWith("wx"))
        assertEquals("Sign=WXPay", req.packageValue)
        // The prepay id, the package value and a 32-character sign all come from the server's
        // answer for this order.
        assertEquals(32, req.sign.length)
        // WeChat's answer comes back through the pay entry screen: a cancel changes nothing.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent()).create().get()
        entry.onResp(PayResp().apply { errCode = -2 })
        waitUntil { true }
        assertFalse(AccountService.isMember())
        // Back closes the dialog.
        pay.dialog!!.cancel()
        waitUntil { hub.supportFragmentManager.fragments.none { it is PayDialog } }
        // Test only: WeChat's paid answer.
        entry.onResp(PayResp().apply { errCode = 0 })
        waitUntil { AccountService.isMember() }
    }

    @Test
    fun j64AfterPayingHomePollsUntilTheServerShowsTheMembership() {
        signIn()
        mainTab(0).supportFragmentManager.shown<IndexFragment>()
        // generateOrder("1", 3) creates a trade that stays unpaid until markPaid is called.
        val tradeNo = call { OrderApi.generateOrder("1", 3) }.data!!.tradeNo
        // The payment is reported before its confirmation reaches the server.
        EventBus.getDefault().post(AppEvent.PaySuccessEvent(3))
        // 30 steps of 200 ms cover 6 seconds of polling with no change, because the server has not
        // confirmed the trade yet.
        repeat(30) { advance(200); Thread.sleep(20) }
        assertEquals(0, AccountService.accountInfo()!!.memberDays)
        Backend.server.markPaid(tradeNo)
        // Each check advances another 200 ms so the poll runs again. Plan "1", once paid, gives 31
        // member days.
        waitUntil { advance(200); AccountService.accountInfo()!!.memberDays == 31 }
        assertEquals(1, AccountService.accountInfo()!!.isMember)
    }

    @Test
    fun j65MemberScreenShowsTheExpiryFollowsUpdatesRenewsAndClosesOnPayment() {
        signIn()
        // An order marked paid and pushed to the client makes the user a member before the tab is
        // shown.
        Backend.server.markPaid(call { OrderApi.generateOrder("1", 3) }.data!!.tradeNo)
        AccountService.update(serverUser())
        val me = mainTab(3).supportFragmentManager.shown<UserFragment>().requireView()
        // The 31 member days show as a day count on the me tab.
        assertEquals("31天", me.tvMembers.text.toString())
        me.llMembers.performClick()
        val screen = opened(MemberInfoActivity::class.java)
        val expire = screen.findViewById<TextView>(R.id.tvExpire)
        // day formats the server's expiry milliseconds as yyyy-MM-dd, and the screen adds its
        // expiry suffix.
        assertEquals(day(serverUser().memberExpire) + "到期", expire.text.toString())
        // Paying for plan "2" extends the expiry. The open screen must follow the update without
        // being reopened.
        Backend.server.markPaid(call { OrderApi.generateOrder("2", 3) }.data!!.tradeNo)
        val renewed = serverUser()
        AccountService.update(renewed)
        waitUntil { expire.text.toString() == day(renewed.memberExpire) + "到期" }
        click(screen, R.id.btnRenew)
        // Renew opens the plan list, which is dismissed here so the rotation below can be checked.
        screen.supportFragmentManager.shown<MorePlanDialog>().dismiss()
        waitUntil { screen.supportFragmentManager.fragments.none { it is MorePlanDialog } }
        // Rotated after the plans were shown, the screen does not open them again.
        val turned = recreate(screen)
        waitUntil { true }
        assertTrue(turned.supportFragmentManager.fragments.none { it is MorePlanDialog })
        // A PaySuccessEvent closes the member screen.
        EventBus.getDefault().post(AppEvent.PaySuccessEvent(2))
        waitUntil { turned.isFinishing }
    }

    /**
     * SimpleDateFormat uses the default locale and time zone, so the date matches only if the
     * screen formats the same way.
     */
    private fun day(ms: Long) = SimpleDateFormat("yyyy-MM-dd").format(Date(ms))

    @Test
    fun j66LockedClipBarsAskForLoginThenForASubscription() {
        // The extras open a feed for the single word "apple", with "single" given as the string
        // "true".
        val intent = Intent(app, BrushWordsActivity::class.java).putExtra("word", "apple").putExtra("single", "true")
        val feed = start(BrushWordsActivity::class.java, intent).supportFragmentManager.shown<BrushWordsFragment>()
        waitUntil { feed.childFragmentManager.fragments.any { it is VerticalItemFragment && it.isResumed } }
        // Only the resumed page is the one on screen, so its progress bars are the ones that get
        // tapped.
        val page = feed.childFragmentManager.fragments.filterIsInstance<VerticalItemFragment>().first { it.isResumed }
        val bars = page.requireView().findViewById<RecyclerView>(R.id.rcvProgress)
        // Row 3's bar is a locked clip. When logged out, a tap toasts the login request and starts
        // the login screen.
        click(row(bars, 3), R.id.pbVideo)
        assertEquals("请先进行登录!", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        signIn()
        // After signing in, the same tap opens the subscribe dialog, because the new user is not a
        // member.
        click(row(bars, 3), R.id.pbVideo)
        page.childFragmentManager.shown<SubscribeDialog>()
    }
}
