/*
 * Exercises the search screen: typed searches, the history and hot-word lists it loads when
 * opened, and clearing the history. open() starts a new SearchActivity each time, and a second
 * open() in one test is how searches made on the first screen show up as history or hot words.
 * search() sets the key in editSearch and fires the IME search action, as the keyboard's search
 * key would. The reader helpers turn each adapter's data into plain strings, so the tests compare
 * whole lists.
 */
package com.lorrenor.learn.home

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.R
import com.lorrenor.learn.base.ViewModelFactory
import com.lorrenor.learn.login.AccountScreens
import com.lorrenor.learn.ui.brushwords.BrushWordsActivity
import com.lorrenor.learn.ui.main.search.HistoryAdapter
import com.lorrenor.learn.ui.main.search.HotSearchAdapter
import com.lorrenor.learn.ui.main.search.SearchActivity
import com.lorrenor.learn.ui.main.search.SearchAdapter
import com.lorrenor.learn.ui.main.search.SearchViewModel
import com.lorrenor.learn.ui.thesaurus.dialog.DeleteDictionaryDialog
import com.lorrenor.learn.waitUntil
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J16 to J19: search, its history and hot words. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AccountScreens() {
    private fun open(): SearchActivity {
        val activity = start(SearchActivity::class.java)
        waitUntil { true }
        return activity
    }

    private fun search(a: SearchActivity, key: String) {
        a.editSearch.setText(key)
        a.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun results(a: SearchActivity) = (a.rvSearch.adapter as SearchAdapter).data.map { it.word }
    private fun history(a: SearchActivity) = (a.rvHistory.adapter as HistoryAdapter).data.map { it.text }
    private fun hot(a: SearchActivity) = (a.rcvHotSearch.adapter as HotSearchAdapter).data.map { it.word }

    @Test
    fun searchShowsResultsOrTheEmptyView() {
        signIn()
        val a = open()
        search(a, "")
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        search(a, "pp")
        waitUntil { a.rvSearch.visibility == View.VISIBLE }
        // pp matches both apple and happy, in this order, and while results show, the history list
        // is hidden.
        assertEquals(listOf("apple", "happy"), results(a))
        assertEquals(View.GONE, a.rvHistory.visibility)
        search(a, "zzzz")
        waitUntil { a.emptyView.visibility == View.VISIBLE }
        // With no match, the empty view names the key that was searched.
        assertTrue(a.tvNoFindKey.text.contains("zzzz"))
        a.editSearch.setText("")
        // Clearing the text hides the empty view at once, with no wait.
        assertEquals(View.GONE, a.emptyView.visibility)
        // A key the server refuses (blank) ends the wait too.
        search(a, "  ")
        waitUntil { a.emptyView.visibility == View.VISIBLE }
        // The latest dialog must no longer be showing once the empty view has appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun signedOutTheRefusedHistoryFailsNothing() {
        // Exceptions thrown on this thread are collected instead of ending the test, so a failure
        // inside the view model's coroutines becomes an entry in crashes.
        val crashes = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val a = open()
            val vm = ViewModelProvider(a, ViewModelFactory())[SearchViewModel::class.java]
            // Waits until the view model scope has no child jobs left, so the history request made
            // while signed out has finished one way or the other.
            waitUntil { vm.viewModelScope.coroutineContext[Job]!!.children.none() }
        } finally {
            // The previous handler is restored even if the wait throws, so later tests run with
            // the usual handler.
            thread.uncaughtExceptionHandler = handler
        }
        // Comparing with an empty list prints every caught throwable in the failure message.
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun historyAndHotWordsShowAndHistorySearchesAgain() {
        signIn()
        val first = open()
        search(first, "apple")
        waitUntil { results(first).isNotEmpty() }
        search(first, "run")
        // Waiting for exactly run ensures that the second search has finished before the screen is
        // opened again.
        waitUntil { results(first) == listOf("run") }
        val a = open()
        waitUntil { history(a).isNotEmpty() && hot(a).isNotEmpty() }
        // History lists the newest search first.
        assertEquals(listOf("run", "apple"), history(a))
        // Tapping the older entry, apple, searches for it again and fills the result list.
        row(a.rvHistory, 1).performClick()
        waitUntil { a.rvSearch.visibility == View.VISIBLE }
        assertEquals("apple", results(a)[0])
    }

    @Test
    fun clearingHistoryGoesThroughTheDialog() {
        signIn()
        val first = open()
        search(first, "apple")
        waitUntil { results(first).isNotEmpty() }
        val a = open()
        waitUntil { history(a).isNotEmpty() }
        a.ivEmptyHistory.performClick()
        waitUntil { true }
        // Rotated while asking, the screen comes back without the dialog, whose answer has nowhere to go.
        val turned = recreate(a)
        waitUntil { history(turned).isNotEmpty() }
        assertTrue(turned.supportFragmentManager.fragments.none { it is DeleteDictionaryDialog })
        turned.ivEmptyHistory.performClick()
        waitUntil { true }
        // Opened by the second tap, the confirm dialog is the only DeleteDictionaryDialog in the
        // fragment manager.
        val dialog = turned.supportFragmentManager.fragments.filterIsInstance<DeleteDictionaryDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tvConfig).performClick()
        // Confirming hides the history list on this screen.
        waitUntil { turned.rvHistory.visibility == View.GONE }
        val again = open()
        waitUntil { hot(again).isNotEmpty() }
        // A new screen, once its hot words have loaded, still finds no history, so the clear
        // outlasts the screen.
        assertTrue(history(again).isEmpty())
    }

    @Test
    fun hotWordsAndResultsOpenTheWordAndClicksCount() {
        signIn()
        val a = open()
        waitUntil { hot(a).isNotEmpty() }
        // break has not been searched or opened yet in this test, so it is not among the hot words
        // before the clicks below.
        assertFalse(hot(a).contains("break"))
        clearStarted()
        row(a.rcvHotSearch, 0).performClick()
        var intent = opened(BrushWordsActivity::class.java).intent
        // A hot word opens the brush screen for that word with single set to false.
        assertEquals(hot(a)[0] to "false", intent.getStringExtra("word") to intent.getStringExtra("single"))

        search(a, "brea")
        waitUntil { results(a) == listOf("break") }
        row(a.rvSearch, 0).performClick()
        intent = opened(BrushWordsActivity::class.java).intent
        assertEquals("break", intent.getStringExtra("word"))
        val again = open()
        // Searching for break and opening it from the results is enough for a fresh screen to list
        // it among the hot words.
        waitUntil { hot(again).contains("break") }
    }
}
