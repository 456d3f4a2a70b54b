/*
 * Robolectric tests of the word-brushing feed on MainActivity and of the single-word
 * BrushWordsActivity, run against the test server that AppTest starts. Most tests open a word with
 * open(), then walk the fragment tree from the activity to the feed fragment, its resumed
 * VerticalItemFragment and that page's resumed HorizontalItemFragment. Playback time and clip
 * advance are driven by moving the main looper's clock with advance(), while network answers are
 * awaited with waitUntil. Tests that need an account call signIn() first.
 */
package com.lorrenor.learn.brushwords

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrenor.learn.AppTest
import com.lorrenor.learn.Backend
import com.lorrenor.learn.MainActivity
import com.lorrenor.learn.R
import com.lorrenor.learn.home.row
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.brushwords.BrushListAdapter
import com.lorrenor.learn.ui.brushwords.BrushWordViewModel
import com.lorrenor.learn.ui.brushwords.BrushWordsActivity
import com.lorrenor.learn.ui.brushwords.BrushWordsFragment
import com.lorrenor.learn.ui.brushwords.FilterWordActivity
import com.lorrenor.learn.ui.brushwords.HorizontalItemFragment
import com.lorrenor.learn.ui.brushwords.ReportErrorActivity
import com.lorrenor.learn.ui.brushwords.VerticalItemFragment
import com.lorrenor.learn.ui.brushwords.VerticalItemFragmentNetworkCallback
import com.lorrenor.learn.ui.brushwords.data.response.BrushWordInfo
import com.lorrenor.learn.ui.brushwords.video.LoopPlayMode
import com.lorrenor.learn.ui.brushwords.video.OrderPlayMode
import com.lorrenor.learn.ui.brushwords.video.VideoPlayerManager
import com.lorrenor.learn.ui.dialog.ExplainWordDialog
import com.lorrenor.learn.ui.dialog.OperationMoreDialog
import com.lorrenor.learn.ui.login.data.LoginApi
import com.lorrenor.learn.ui.thesaurus.data.ThesaurusApi
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.util.SpUtil
import com.lorrenor.learn.waitUntil
import com.pili.pldroid.player.widget.PLVideoTextureView
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.fragment_brush_words.*
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import com.lorrenor.learn.util.SpUtils
import java.time.Duration

/** J20 to J33: the brush feed, a word's clips and the controls of the brush page. */
@RunWith(RobolectricTestRunner::class)
class BrushWordsTest : AppTest() {
    /** A fresh non-member signed in as the login screen does it: token stored, account cached. */
    private fun signIn() {
        // Makes a fresh number on each call: "15" plus the nanosecond clock modulo one billion,
        // padded to nine digits. For example, 1234567 gives 15001234567, so registering the same
        // number twice is unlikely.
        val mobile = "15" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0')
        // The calls run in order: the code has to be sent before register reads it back from the
        // server's outbox.
        runBlocking {
            LoginApi.registerSendCode(mobile)
            LoginApi.register(mobile, "pw123456", Backend.smsCode(mobile, "register"))
            val data = LoginApi.login(mobile, "pw123456").data!!
            // Storing the token and caching the account, as the login screen does, is what later
            // API calls and screens treat as signed in.
            SpUtils.User.setToken(data.token)
            AccountService.login(data.user, 0)
        }
    }

    /**
     * The wait returns only once the resumed page has both its word details and a resumed clip, so
     * callers can use page(), details(), clip() and player() with !!.
     */
    private fun open(word: String): BrushWordsActivity {
        val intent = Intent(app, BrushWordsActivity::class.java).putExtra("word", word).putExtra("single", "true")
        val activity = start(BrushWordsActivity::class.java, intent)
        waitUntil { page(activity)?.let { details(it) != null && clip(it) != null } == true }
        return activity
    }

    private fun feed(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<BrushWordsFragment>().first()
    /**
     * Only the resumed vertical page counts as the one on screen, and the result is null until one
     * is resumed.
     */
    private fun page(a: FragmentActivity) =
        feed(a).childFragmentManager.fragments.filterIsInstance<VerticalItemFragment>().firstOrNull { it.isResumed }
    private fun clip(p: VerticalItemFragment) =
        p.childFragmentManager.fragments.filterIsInstance<HorizontalItemFragment>().firstOrNull { it.isResumed }
    /**
     * ViewModelProvider hands back the page's own ThesaurusViewModel, so this reads what the page
     * loaded, which is null until the answer arrives.
     */
    private fun details(p: VerticalItemFragment) = ViewModelProvider(p).get(ThesaurusViewModel::class.java).wordDetailLiveData.value
    private fun player(p: VerticalItemFragment) = clip(p)!!.requireView().findViewById<PLVideoTextureView>(R.id.plWordPlayer)
    private fun pager(p: VerticalItemFragment) = p.requireView().findViewById<ViewPager2>(R.id.itemViewpager)
    private fun bars(p: VerticalItemFragment) = p.requireView().findViewById<RecyclerView>(R.id.rcvProgress)
    private fun click(v: View, id: Int) = v.findViewById<View>(id).performClick()
    /**
     * Moves the paused main looper's clock forward and runs every task due within that span. The
     * player position and clip advance in these tests follow this clock.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun toastIs(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }
    /** The screen a route started; ARouter starts it after its interceptors, on the main looper. */
    private fun started(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }
    /**
     * Calls the adapter's item-click listener as a tap on that row would, without the row being
     * laid out. It fails if no listener is set.
     */
    private fun tapRow(rv: RecyclerView, position: Int) {
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rv, position)
    }

    @Test
    fun j20FeedIsCachedPrefetchedNearTheEndAndRefreshed() {
        // Marking the agreement accepted beforehand lets the tabs be used without going through
        // the agreement dialog.
        SpUtils.User.userAgreement = true
        val main = start(MainActivity::class.java)
        main.bottomMenu.selectedItemId = main.bottomMenu.menu.getItem(1).itemId
        waitUntil { main.supportFragmentManager.fragments.any { it is BrushWordsFragment } }
        val feed = feed(main)
        waitUntil { (feed.brushViewPager.adapter?.itemCount ?: 0) > 0 }
        // The batch size is whatever the server returns, and the cache under "brushword" must hold
        // exactly that many words.
        val batch = feed.brushViewPager.adapter!!.itemCount
        assertEquals(batch, SpUtil.getInstance()!!.getDataList("brushword", BrushWordInfo::class.java)!!.size)
        // Moving to three before the end must fetch one more batch of the same size and append it.
        feed.brushViewPager.currentItem = batch - 3
        waitUntil { feed.brushViewPager.adapter!!.itemCount == 2 * batch }
        // Appended pages are inserted into the pager, so one of them can be shown.
        feed.brushViewPager.setCurrentItem(batch + 1, false)
        val list = (feed.brushViewPager.adapter as BrushListAdapter).list
        waitUntil { page(main)?.view?.findViewById<TextView>(R.id.tvRelatedWord)?.text == list[batch + 1].word }
        val old = feed.brushViewPager.adapter
        // SwipeRefreshLayout keeps its refresh listener private, so it is read by reflection and
        // called as a pull-down would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(feed.swipeRedreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh puts in a new adapter holding one fresh batch, so the wait compares adapter
        // identity rather than count.
        waitUntil { feed.brushViewPager.adapter !== old }
        assertEquals(batch, feed.brushViewPager.adapter!!.itemCount)
    }

    @Test
    fun j21RouteOpensTheGivenWordWithAnExit() {
        ARouter.getInstance().build("/app/brushWords").withString("word", "book").withString("single", "true").navigation()
        val intent = started()
        assertEquals(BrushWordsActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the started intent, so the screen is built from it here, and
        // AppTest closes it after the test.
        val activity = start(BrushWordsActivity::class.java, intent)
        waitUntil { page(activity)?.let { details(it) != null } == true }
        val p = page(activity)!!
        assertEquals("book", p.requireView().findViewById<TextView>(R.id.tvRelatedWord).text.toString())
        assertEquals(2, pager(p).adapter!!.itemCount)
        click(p.requireView(), R.id.ivExitPage)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun j22ClipsPlayFollowTheBarsRecordAndAdvanceWithinTheMemberGate() {
        signIn()
        val p = page(open("apple"))!!
        val c = clip(p)!!
        val pl = player(p)
        // The clip plays without a tap. Tapping the clip area pauses it and shows the pause icon,
        // and a second tap resumes it.
        assertTrue(pl.isPlaying)
        click(c.requireView(), R.id.clItemVideoPlayer)
        assertFalse(pl.isPlaying)
        assertEquals(View.VISIBLE, c.requireView().findViewById<View>(R.id.ivPause).visibility)
        click(c.requireView(), R.id.clItemVideoPlayer)
        assertTrue(pl.isPlaying)
        advance(3100)
        // Captions and the first bar follow the player; the record reaches the server after 3 s.
        assertEquals("I will take the apple thanks", c.requireView().findViewById<TextView>(R.id.tvEnglish).text.toString())
        val bar = bars(p).getChildAt(0) as SeekBar
        // Bar progress and player position share one scale, as the seek below sets 8000 and
        // expects a position of at least 8000.
        assertTrue(bar.progress >= 3000)
        // History page 1 is polled until the word appears, since the record reaches the server on
        // another thread.
        waitUntil { runBlocking { ThesaurusApi.getWordHistory(1) }.data?.list?.any { it.word == "apple" } == true }
        // The bar seeks once tapped.
        bar.performClick()
        bar.progress = 8000
        assertTrue(pl.currentPosition >= 8000)
        // 2.5 s past the 8 s mark ends the first clip, and outside loop mode the pager then moves
        // on.
        advance(2500)
        assertEquals(1, pager(p).currentItem)
        // A non-member cycles the first four clips: the fourth's end goes back to the first.
        pager(p).setCurrentItem(3, false)
        advance(10500)
        assertEquals(0, pager(p).currentItem)
        // A refresh (as after login) keeps one bar a clip.
        EventBus.getDefault().post(AppEvent.RefreshDataEvent)
        advance(100)
        assertEquals(5, bars(p).adapter!!.itemCount)
    }

    @Test
    fun aClosedWordScreenLetsGoOfTheNetworkAndThePlayerOnMobileData() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets a connected mobile network, which Android reports as metered; on such a network the
        // page is expected to register its network callback.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        assertTrue(cm.isActiveNetworkMetered)
        val intent = Intent(app, BrushWordsActivity::class.java).putExtra("word", "apple").putExtra("single", "true")
        // Built directly rather than with start(), so this test destroys the screen itself and
        // AppTest's cleanup leaves it alone.
        val screen = Robolectric.buildActivity(BrushWordsActivity::class.java, intent).setup()
        waitUntil { page(screen.get())?.let { clip(it) != null } == true }
        assertTrue(shadowOf(cm).networkCallbacks.any { it is VerticalItemFragmentNetworkCallback })
        screen.pause().stop().destroy()
        waitUntil { true }
        assertTrue(shadowOf(cm).networkCallbacks.none { it is VerticalItemFragmentNetworkCallback })
        // The player singleton keeps no view of the closed screen.
        assertNull(VideoPlayerManager::class.java.getDeclaredField("currentMediaPlayer").apply { isAccessible = true }.get(VideoPlayerManager))
    }

    @Test
    fun j23LoopReplaysTheClipAndOrderMovesOn() {
        val p = page(open("apple"))!!
        // The first tap turns on loop mode and announces it in a toast, and the second tap
        // switches to order mode.
        click(p.requireView(), R.id.ivPlayModel)
        assertEquals("重播本片段", ShadowToast.getTextOfLatestToast())
        assertEquals(LoopPlayMode, VideoPlayerManager.getPlayModel())
        // 10.5 s lets a whole clip end: loop mode stays on clip 0 and replays it, while order mode
        // moves to clip 1.
        advance(10500)
        assertEquals(0, pager(p).currentItem)
        assertTrue(player(p).isPlaying)
        click(p.requireView(), R.id.ivPlayModel)
        assertEquals(OrderPlayMode, VideoPlayerManager.getPlayModel())
        advance(10500)
        assertEquals(1, pager(p).currentItem)
    }

    @Test
    fun j24SpeedPopupSetsAndKeepsTheSpeed() {
        val p = page(open("apple"))!!
        click(p.requireView(), R.id.tvSpeed)
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // Row 2 is expected to be half speed, which shows on the label and is stored in the user
        // settings.
        tapRow(popup.contentView.findViewById(R.id.rlvOperator), 2)
        assertEquals("x0.5", p.requireView().findViewById<TextView>(R.id.tvSpeed).text.toString())
        assertEquals(0.5f, SpUtils.User.videoSpeed)
        val from = player(p).currentPosition
        // At half speed, 2000 ms of looper time plays about 1000 ms of the clip, with 50 ms of
        // slack.
        advance(2000)
        assertEquals(1000.0, (player(p).currentPosition - from).toDouble(), 50.0)
    }

    @Test
    fun j25SubtitleModeCycles() {
        val p = page(open("apple"))!!
        val c = clip(p)!!.requireView()
        // Index i holds what the i-th tap should give: the toast, the subtitle block's visibility
        // and the Chinese line's visibility.
        val labels = listOf("关闭字幕", "英文字幕", "中文字幕")
        val shown = listOf(View.GONE, View.VISIBLE, View.VISIBLE)
        val chinese = listOf(View.VISIBLE, View.GONE, View.VISIBLE)
        for (i in 0..2) {
            click(p.requireView(), R.id.imSubtitles)
            assertEquals(labels[i], ShadowToast.getTextOfLatestToast())
            advance(600)
            assertEquals(shown[i], c.findViewById<View>(R.id.llSubtitles).visibility)
            if (i > 0) assertEquals(chinese[i], c.findViewById<View>(R.id.tvChina).visibility)
        }
    }

    @Test
    fun j26SubtitleListLoopsAndATappedLineSeeks() {
        val p = page(open("apple"))!!
        val c = clip(p)!!
        // Tapping the subtitle block opens the clip's subtitle list and, as checked next, switches
        // to loop mode.
        click(c.requireView(), R.id.llSubtitles)
        assertTrue(c.popWin!!.isShowing)
        assertEquals(LoopPlayMode, VideoPlayerManager.getPlayModel())
        // Row 1 seeks to that line's start, and the range 3000..3100 expects the line to begin at
        // 3 s.
        tapRow(c.popWin!!.llList, 1)
        assertTrue(player(p).currentPosition in 3000..3100)
    }

    @Test
    fun j27WordDetailPopupAndExplainDialog() {
        val a = open("apple")
        val p = page(a)!!
        click(p.requireView(), R.id.tvRelatedWord)
        assertTrue(p.mPop!!.isShowing)
        assertEquals("apple", p.mPop!!.contentView.findViewById<TextView>(R.id.tvWord).text.toString())
        // A definition with dots of its own is shown whole.
        val english = row(p.mPop!!.contentView.findViewById(R.id.rcvEnglishDetails), 0)
        assertEquals(" a round fruit with red or green skin, e.g. a Fuji", english.findViewById<TextView>(R.id.tvText).text.toString())
        click(p.requireView(), R.id.ivExplain)
        // The explain dialog lives in the feed fragment's child manager, not the page's, and the
        // wait lasts until its Chinese text arrives.
        waitUntil {
            feed(a).childFragmentManager.fragments.filterIsInstance<ExplainWordDialog>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.tvZnWord)?.text?.isNotEmpty() == true
        }
        val dialog = feed(a).childFragmentManager.fragments.filterIsInstance<ExplainWordDialog>().single().requireView()
        assertEquals("apple", dialog.findViewById<TextView>(R.id.tvWordText).text.toString())
        assertFalse(dialog.findViewById<TextView>(R.id.tvZnWord).text.endsWith("\n"))
    }

    @Test
    fun j28CollectAndUncollectFollowTheServer() {
        signIn()
        val p = page(open("apple"))!!
        // Reading the word back by this id after each star tap shows its collection state on the
        // server.
        val id = details(p)!!.id
        click(p.requireView(), R.id.tvRelatedWord)
        val star = p.mPop!!.contentView.findViewById<View>(R.id.ivStart)
        star.performClick()
        toastIs("收藏成功")
        assertEquals(1, runBlocking { ThesaurusApi.getWordDetail(id) }.data!!.collection)
        star.performClick()
        toastIs("取消收藏成功")
        assertEquals(0, runBlocking { ThesaurusApi.getWordDetail(id) }.data!!.collection)
        // A refused request shows no success toast.
        ShadowToast.reset()
        val vm = ViewModelProvider(p).get(BrushWordViewModel::class.java)
        // The test expects the server to refuse this id, so the live data turns false and no toast
        // appears.
        vm.addCollect("999999")
        waitUntil { vm.collectLiveData.value == false }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /**
     * Waits until the dialog has a view, since it is added by a fragment transaction after the
     * tap.
     */
    private fun moreDialog(p: VerticalItemFragment): View {
        click(p.requireView(), R.id.ivMore)
        waitUntil { p.childFragmentManager.fragments.filterIsInstance<OperationMoreDialog>().firstOrNull()?.view != null }
        return p.childFragmentManager.fragments.filterIsInstance<OperationMoreDialog>().single().requireView()
    }

    @Test
    fun j29MoreDialogHidesDefinitions() {
        signIn()
        val p = page(open("apple"))!!
        val explain = p.requireView().findViewById<TextView>(R.id.tvWordExplainText)
        assertEquals(View.VISIBLE, explain.visibility)
        click(moreDialog(p), R.id.tvHideDef)
        assertEquals("已隐藏释义", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, explain.visibility)
        // The dialog closes itself after the choice, and the server keeps the setting in the
        // account's user config.
        waitUntil { p.childFragmentManager.fragments.none { it is OperationMoreDialog } }
        assertEquals(0L, runBlocking { UserApi.accountInfo() }.data!!.userConfig!!.showDefined)
    }

    @Test
    fun j29MoreDialogClosesWhenTheScreenIsRecreated() {
        signIn()
        val a = open("apple")
        moreDialog(page(a)!!)
        // recreate keeps view models and restores fragments from saved state, so a dialog left
        // open would come back unless the page drops it.
        val turned = recreate(a)
        waitUntil { page(turned)?.let { details(it) != null } == true }
        val pages = feed(turned).childFragmentManager.fragments.filterIsInstance<VerticalItemFragment>()
        assertTrue(pages.all { p -> p.childFragmentManager.fragments.none { it is OperationMoreDialog } })
    }

    @Test
    fun j30ReportAWordError() {
        signIn()
        val p = page(open("apple"))!!
        // The route's intent is built into a screen so the word it carries can be checked.
        click(moreDialog(p), R.id.tvReportError)
        val intent = started()
        assertEquals(ReportErrorActivity::class.java.name, intent.component!!.className)
        val report = start(ReportErrorActivity::class.java, intent)
        assertEquals("apple", report.findViewById<TextView>(R.id.tvWordText).text.toString())
        // Picks the third reason before submitting; a successful submit shows a toast and finishes
        // the screen.
        tapRow(report.findViewById(R.id.rlvReportList), 2)
        click(report.window.decorView, R.id.tvSubmit)
        toastIs("提交成功")
        assertTrue(report.isFinishing)
    }

    @Test
    fun j33FilterSendsTheTickedLibraries() {
        signIn()
        runBlocking { ThesaurusApi.add2Collect("1"); ThesaurusApi.add2Collect("2") }
        val filter = start(FilterWordActivity::class.java)
        val list = filter.findViewById<RecyclerView>(R.id.rlvWordList)
        waitUntil { list.adapter!!.itemCount == 2 }
        // Tapping row 1 toggles it, and after confirming, the server must report the first row
        // ticked and the second not.
        tapRow(list, 1)
        click(filter.window.decorView, R.id.tvConfirm)
        toastIs("设置过滤成功")
        val libs = runBlocking { ThesaurusApi.getCurrentCheckWords() }.data!!.list!!
        assertEquals(listOf(true, false), libs.map { it.checked })
    }
}
