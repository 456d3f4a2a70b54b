/*
 * Checks the collected-words and brushed-history screens against the server. collected() and
 * brushed() first store words through the app's own API calls and then start the screen, so each
 * screen loads what was just stored; with no ids they start an empty screen. confirm() presses the
 * confirm button of the DeleteDictionaryDialog that a delete action opened. Tests that change data
 * end by asking the server directly, to show that the change reached it.
 */
package com.lorrenor.learn.library

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.lorrenor.learn.R
import com.lorrenor.learn.home.row
import com.lorrenor.learn.login.AccountScreens
import com.lorrenor.learn.ui.brushwords.BrushWordsActivity
import com.lorrenor.learn.ui.brushwords.data.BrushApi
import com.lorrenor.learn.ui.brushwords.video.WordDetailPopupwindow
import com.lorrenor.learn.ui.thesaurus.BrushListActivity
import com.lorrenor.learn.ui.thesaurus.CollectListActivity
import com.lorrenor.learn.ui.thesaurus.adapter.CollectListAdapter
import com.lorrenor.learn.ui.thesaurus.adapter.HistoryListAdapter
import com.lorrenor.learn.ui.thesaurus.data.ThesaurusApi
import com.lorrenor.learn.ui.thesaurus.dialog.DeleteDictionaryDialog
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.waitUntil
import kotlinx.android.synthetic.main.fragment_collect_list.*
import kotlinx.android.synthetic.main.fragment_history_list.*
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J41 to J46: collected words and brushed history. */
@RunWith(RobolectricTestRunner::class)
class CollectTest : AccountScreens() {
    /**
     * Each id is collected in the order given, before the screen starts, so the list order
     * asserted later shows which word was stored last.
     */
    private fun collected(vararg wordIds: String): CollectListActivity {
        wordIds.forEach { call { BrushApi.collectWord(it) } }
        return start(CollectListActivity::class.java)
    }

    private fun brushed(vararg wordIds: String): BrushListActivity {
        wordIds.forEach { call { ThesaurusApi.setWordRecord(it, "0") } }
        return start(BrushListActivity::class.java)
    }

    private fun words(a: CollectListActivity) = (a.rlvCollectList.adapter as CollectListAdapter).data.map { it.word }
    private fun words(a: BrushListActivity) = (a.rlvHistoryList.adapter as HistoryListAdapter).data.map { it.word }

    /**
     * Exactly one delete dialog must be on the activity's fragment manager, or single() fails.
     */
    private fun confirm(a: androidx.fragment.app.FragmentActivity) {
        waitUntil { true }
        a.supportFragmentManager.fragments.filterIsInstance<DeleteDictionaryDialog>().single()
            .requireView().findViewById<View>(R.id.tvConfig).performClick()
    }

    @Test
    fun collectedWordsShowNewestFirstAndARowExpands() {
        signIn()
        // With no ids, the empty-state view shows instead of a list.
        val empty = collected()
        waitUntil { empty.llNoCollect.visibility == View.VISIBLE }
        val a = collected("1", "2")
        // With 1 collected before 2, the word stored later comes first.
        waitUntil { words(a) == listOf("run", "apple") }
        // With both words loaded, the load-more module already reports End.
        assertEquals(LoadMoreStatus.End, (a.rlvCollectList.adapter as CollectListAdapter).loadMoreModule.loadMoreStatus)
        val fold = row(a.rlvCollectList, 0).findViewById<View>(R.id.ivHideExplain)
        fold.performClick()
        // The fold icon is read again through row() until it is GONE after the click.
        waitUntil { row(a.rlvCollectList, 0).findViewById<View>(R.id.ivHideExplain).visibility == View.GONE }
    }

    @Test
    fun removingACollectedWordFollowsTheServer() {
        signIn()
        val a = collected("1")
        waitUntil { words(a) == listOf("apple") }
        row(a.rlvCollectList, 0).findViewById<View>(R.id.ivDelete).performClick()
        confirm(a)
        waitUntil { words(a).isEmpty() }
        // Success is reported by a toast, and the empty view returns once the last word is gone.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, a.llNoCollect.visibility)
        // Page 1 of the server's own collect list is empty too.
        assertTrue(call { ThesaurusApi.getCollectList(1) }.data!!.list.isEmpty())
    }

    @Test
    fun brushedHistoryShowsNewestFirstAndClears() {
        signIn()
        val empty = brushed()
        waitUntil { empty.llNoHistory.visibility == View.VISIBLE }
        val a = brushed("3", "4")
        // With 3 brushed before 4, the newer word leads.
        waitUntil { words(a) == listOf("happy", "book") }
        // The ivBaseRight button clears the whole history after confirm().
        a.findViewById<View>(R.id.ivBaseRight).performClick()
        confirm(a)
        waitUntil { a.llNoHistory.visibility == View.VISIBLE }
        assertTrue(call { ThesaurusApi.getWordHistory(1) }.data!!.list!!.isEmpty())
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        signIn()
        val collect = collected("1")
        val history = brushed("2")
        waitUntil { words(collect) == listOf("apple") && words(history) == listOf("run") }
        // Both screens go through the same steps: their view model, a load-more call and the page
        // it has reached.
        for (screen in listOf(collect, history)) {
            // ViewModelProvider(screen) returns the screen's existing ThesaurusViewModel, the one
            // behind its list.
            val vm = ViewModelProvider(screen)[ThesaurusViewModel::class.java]
            val loadMore = { if (screen === collect) vm.getCollectList(true) else vm.getWordHistory(true) }
            // Reads pagination.page from the second member of the list's live-data pair, which is
            // the page recorded by the last answer.
            val page = { if (screen === collect) vm.collectListLiveData.value!!.second.pagination.page else vm.historyListLiveData.value!!.second.pagination.page }
            // The first load-more runs inside unreachable and is waited out until the view model
            // scope has no children, so it has ended before the retry.
            unreachable {
                loadMore()
                waitUntil { vm.viewModelScope.coroutineContext[Job]!!.children.none() }
            }
            loadMore()
            // When the retry succeeds, the page moves off 1, and it must be 2, so the failed
            // attempt did not skip a page.
            waitUntil { page() != 1 }
            assertEquals(2, page())
        }
    }

    @Test
    fun aListedWordShowsItsDetailsAndReplays() {
        signIn()
        val a = collected("1")
        waitUntil { words(a) == listOf("apple") }
        row(a.rlvCollectList, 0).findViewById<View>(R.id.tvExplain).performClick()
        // Tapping the explanation shows a WordDetailPopupwindow, which is found as the app's
        // latest popup.
        waitUntil { shadowOf(app).latestPopupWindow is WordDetailPopupwindow }
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)

        clearStarted()
        row(a.rlvCollectList, 0).findViewById<View>(R.id.ivCollect).performClick()
        var intent = opened(BrushWordsActivity::class.java).intent
        // Both lists open the brush screen for that one word, with single set to true.
        assertEquals("apple" to "true", intent.getStringExtra("word") to intent.getStringExtra("single"))

        val h = brushed("2")
        waitUntil { words(h) == listOf("run") }
        // On history rows, the tvSpellStart view is the one that opens the brush screen.
        row(h.rlvHistoryList, 0).findViewById<View>(R.id.tvSpellStart).performClick()
        intent = opened(BrushWordsActivity::class.java).intent
        assertEquals("run" to "true", intent.getStringExtra("word") to intent.getStringExtra("single"))
    }
}
