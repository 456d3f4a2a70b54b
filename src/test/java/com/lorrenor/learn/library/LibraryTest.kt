/*
 * Tests the thesaurus tab of the main screen and the library screens it leads to. thesaurusTab()
 * starts the main screen, selects the bottom-menu item at index 2 and waits for at least two child
 * fragments. page() then finds a fragment by class among the children of every top-level fragment.
 * catalogue() returns the MineThesaurusFragment list once it has data, and selected() returns the
 * BrushWordsListFragment list, so a test can check that an action on one screen reaches the other.
 * Server state is set up through ThesaurusApi calls before the tab is opened.
 */
package com.lorrenor.learn.library

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorrenor.learn.MainActivity
import com.lorrenor.learn.R
import com.lorrenor.learn.home.row
import com.lorrenor.learn.login.AccountScreens
import com.lorrenor.learn.ui.thesaurus.BrushWordsListFragment
import com.lorrenor.learn.ui.thesaurus.LibraryDetailActivity
import com.lorrenor.learn.ui.thesaurus.LibrarySearchActivity
import com.lorrenor.learn.ui.thesaurus.MineThesaurusFragment
import com.lorrenor.learn.ui.thesaurus.adapter.LibraryCurrentListAdapter
import com.lorrenor.learn.ui.thesaurus.adapter.LibraryDetailRecommendAdapter
import com.lorrenor.learn.ui.thesaurus.adapter.LibrarySearchAdapter
import com.lorrenor.learn.ui.thesaurus.adapter.MineLibraryListAdapter
import com.lorrenor.learn.ui.thesaurus.data.ThesaurusApi
import com.lorrenor.learn.ui.thesaurus.data.response.LibraryInfo
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusTabInfo
import com.lorrenor.learn.ui.thesaurus.dialog.DeleteDictionaryDialog
import com.lorrenor.learn.util.SpUtil
import com.lorrenor.learn.waitUntil
import kotlinx.android.synthetic.main.activity_library_search.*
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J36 to J40: the catalogue, the selected libraries, a library's detail and library search. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest : AccountScreens() {
    private fun thesaurusTab(): MainActivity {
        val activity = mainScreen()
        // Selecting the menu item at index 2 shows a tab whose pages are child fragments of a
        // top-level fragment.
        activity.bottomMenu.selectedItemId = activity.bottomMenu.menu.getItem(2).itemId
        // At least two children are needed, because both MineThesaurusFragment and
        // BrushWordsListFragment are later looked up through page().
        waitUntil { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.size >= 2 }
        return activity
    }

    /**
     * Searches only one level of child fragment managers; single() fails when the page is missing
     * or present twice.
     */
    private fun <T : Fragment> MainActivity.page(page: Class<T>): T =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance(page).single()

    private fun MainActivity.catalogue(): RecyclerView {
        val rv = page(MineThesaurusFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rlvMyThesaurus)
        // Returns only after the catalogue adapter has data, so callers can take rows at once.
        waitUntil { (rv.adapter as MineLibraryListAdapter).data.isNotEmpty() }
        return rv
    }

    /**
     * Unlike catalogue(), this does not wait; callers wait on names() for the contents they
     * expect.
     */
    private fun MainActivity.selected(): RecyclerView =
        page(BrushWordsListFragment::class.java).requireView().findViewById(R.id.rlvCurrentWordList)

    private fun names(rv: RecyclerView) = (rv.adapter as LibraryCurrentListAdapter).data.map { it.name }

    @Test
    fun catalogueShowsGroupsCountsAndLocksAndOpensALibrary() {
        val rv = thesaurusTab().catalogue()
        // The catalogue has two groups, and each group row holds its own nested rlvLibraryList.
        assertEquals(listOf("基础词汇", "考试词汇"), (rv.adapter as MineLibraryListAdapter).data.map { it.name })
        val libraries = row(rv, 0).findViewById<RecyclerView>(R.id.rlvLibraryList)
        val first = row(libraries, 0)
        assertEquals("入门必备", first.findViewById<TextView>(R.id.tvLibraryName).text)
        assertEquals("5句", first.findViewById<TextView>(R.id.tvWordCount).text)
        // createdFromResId tells which drawable resource the flag was built from, here the lock
        // icon.
        assertEquals(R.drawable.icon_lock, shadowOf(first.findViewById<ImageView>(R.id.ivFlag).drawable).createdFromResId)
        // The tab list is also stored in SpUtil under the key theasurus, with two entries.
        assertEquals(2, SpUtil.getInstance()!!.getDataList("theasurus", ThesaurusTabInfo::class.java)!!.size)

        clearStarted()
        first.performClick()
        val intent = opened(LibraryDetailActivity::class.java).intent
        // The click passes the id as a string and the whole LibraryInfo as a Serializable extra.
        assertEquals("1", intent.getStringExtra("libraryId"))
        assertEquals("入门必备", (intent.getSerializableExtra("libraryInfo") as LibraryInfo).name)
    }

    @Test
    fun selectedLibrariesShowProgressAndRemoveAsTheServerAnswers() {
        signIn()
        call { ThesaurusApi.add2Collect("2") }
        call { ThesaurusApi.add2Collect("3") }
        // Word 1 gets one brushed record, which shows as progress on the first selected row.
        call { ThesaurusApi.setWordRecord("1", "0") }
        val main = thesaurusTab()
        val fragment = main.page(BrushWordsListFragment::class.java)
        val rv = main.selected()
        waitUntil { names(rv) == listOf("日常生活", "四级核心") }
        val bar = row(rv, 0).findViewById<ProgressBar>(R.id.progressBrush)
        // One brushed word out of the library's five gives a progress of 1 and a max of 5.
        assertEquals(5 to 1, bar.max to bar.progress)

        // Clicks a row's delete icon, then the confirm button of a DeleteDictionaryDialog in the
        // fragment's child manager; last() takes the newest one when more than one is listed.
        fun delete(position: Int) {
            row(rv, position).findViewById<View>(R.id.ivDelWord).performClick()
            waitUntil { true }
            fragment.childFragmentManager.fragments.filterIsInstance<DeleteDictionaryDialog>().last()
                .requireView().findViewById<View>(R.id.tvConfig).performClick()
        }
        delete(0)
        // The server's success removes only that row.
        waitUntil { names(rv) == listOf("四级核心") }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())

        // Already gone on the server: the row stays and no success is shown.
        call { ThesaurusApi.deleteDictionary("3") }
        // Resetting the toasts lets the count below show that no toast appeared at all.
        ShadowToast.reset()
        delete(0)
        // The view model reports false for the refused delete, and waiting on it ensures that the
        // answer has arrived before the checks.
        waitUntil { fragment.viewModel!!.deleteDictionaryData.value == false }
        assertEquals(listOf("四级核心"), names(rv))
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun detailShowsTheLibraryAndAddingReachesTheSelectedList() {
        signIn()
        val main = thesaurusTab()
        val selected = main.selected()
        val rv = main.catalogue()
        clearStarted()
        // Opens the second library of the first catalogue group.
        row(row(rv, 0).findViewById(R.id.rlvLibraryList), 1).performClick()
        val detail = opened(LibraryDetailActivity::class.java)
        assertEquals("日常生活", detail.findViewById<TextView>(R.id.tvLibraryDetailTitle).text)
        // The title is there at once, but the word count has to be waited for.
        waitUntil { detail.findViewById<TextView>(R.id.tvLibraryDetailCount).text == "5词" }
        val gifs = detail.findViewById<RecyclerView>(R.id.rlvDetailRecommend).adapter as LibraryDetailRecommendAdapter
        waitUntil { gifs.data.isNotEmpty() }

        detail.findViewById<View>(R.id.llAddToCollect).performClick()
        // Adding changes the button text and shows a success toast, and the selected list on the
        // still-open main screen picks up the library.
        waitUntil { detail.findViewById<TextView>(R.id.tvAddToCollect).text == "已添加" }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        waitUntil { names(selected) == listOf("日常生活") }
    }

    @Test
    fun librarySearchFindsLibrariesAndChecksTheKey() {
        signIn()
        val a = start(LibrarySearchActivity::class.java)
        val adapter = a.rvSearch.adapter as LibrarySearchAdapter
        // Before any key is typed, the screen lists three libraries.
        waitUntil { adapter.data.size == 3 }
        a.editSearch.setText("")
        a.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        a.editSearch.setText("四级")
        a.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { adapter.data.map { it.name } == listOf("四级核心") }
        clearStarted()
        row(a.rvSearch, 0).performClick()
        // The search result opens the detail screen for library 3.
        assertEquals("3", opened(LibraryDetailActivity::class.java).intent.getStringExtra("libraryId"))

        a.editSearch.setText("zzzz")
        a.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { a.emptyView.visibility == View.VISIBLE }
        assertTrue(a.tvNoFindKey.text.contains("zzzz"))
        // With no match, the result list is hidden and the empty view names the key.
        assertEquals(View.GONE, a.rvSearch.visibility)
    }
}
