/*
 * Drives the home tab of the main screen under Robolectric and checks it against the server's
 * answers. Each test calls home() for a fresh main screen, its IndexFragment and the IndexAdapter
 * behind rvList, and then waits for a WordData row, because the lists arrive asynchronously.
 * Assertions read the adapter's flat data list, where Title rows head blocks and their contents
 * follow, so fixed positions such as 1, 3 and lastIndex - 1 depend on that layout. Clicks are
 * checked by calling clearStarted() before them and opened() after them, so only the activity the
 * click started is compared.
 */
package com.lorrenor.learn.home

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.lorrenor.learn.login.AccountScreens
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.brushwords.BrushWordsActivity
import com.lorrenor.learn.ui.login.activity.LoginActivity
import com.lorrenor.learn.ui.main.data.Title
import com.lorrenor.learn.ui.main.data.reponse.WordData
import com.lorrenor.learn.ui.main.data.reponse.WordDataList
import com.lorrenor.learn.ui.main.index.IndexAdapter
import com.lorrenor.learn.ui.main.index.IndexFragment
import com.lorrenor.learn.ui.main.search.SearchActivity
import com.lorrenor.learn.ui.user.UserCenterActivity
import com.lorrenor.learn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J13 to J15: the home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AccountScreens() {
    /**
     * Starts a new main screen on every call, so a second call in one test builds a second
     * fragment that loads its lists again; single() fails if there is no IndexFragment or more
     * than one.
     */
    private fun home(): Pair<IndexFragment, IndexAdapter> {
        val activity = mainScreen()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        return fragment to fragment.requireView().findViewById<RecyclerView>(R.id.rvList).adapter as IndexAdapter
    }

    /**
     * Keeps only the Title rows in adapter order, which gives the block headings that the tests
     * compare against fixed lists.
     */
    private fun titles(adapter: IndexAdapter) = adapter.data.filterIsInstance<Title>().map { it.content }

    @Test
    fun homeShowsServerListsAndTheCacheOffline() {
        val (fragment, adapter) = home()
        waitUntil { adapter.data.any { it is WordData } }
        assertEquals(listOf("为你推荐", "发现", "反馈赢好礼"), titles(adapter))
        // The layout is title, recommend list, title, card and so on, so position 1 holds the
        // WordDataList and position 3 holds the first discover card.
        val recommend = adapter.data[1] as WordDataList
        assertTrue(recommend.list.isNotEmpty())
        assertEquals("apple", (adapter.data[3] as WordData).getContent())

        // Drops the activities started while loading, so opened() sees only what the avatar click
        // started; while signed out, that is the login screen.
        clearStarted()
        fragment.requireView().findViewById<View>(R.id.ivAvatar).performClick()
        opened(LoginActivity::class.java)
        fragment.requireView().findViewById<View>(R.id.tvSearch).performClick()
        opened(SearchActivity::class.java)

        // Offline, the next start shows the cached lists alone.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the next start sees no connection, so the second home()
        // must fill itself from what the first one cached.
        shadowOf(cm).setActiveNetworkInfo(null)
        val (_, cached) = home()
        // The cache keeps the recommend and discover blocks, not the feedback title and card.
        assertEquals(adapter.data.size - 2, cached.data.size)
        assertEquals(listOf("为你推荐", "发现"), titles(cached))
        // The cached row at position 1 must come back with itemType 2, so the cache restores item
        // types and not only their content.
        assertEquals(2, cached.data[1].itemType)
    }

    @Test
    fun aCardImageLoadsOnlyIntoARowStillShowingThatCard() {
        val (fragment, adapter) = home()
        waitUntil { adapter.data.any { it is WordData } }
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rvList)
        // itemType 3 marks discover cards, and first is the adapter position of the earliest one.
        val first = adapter.data.indexOfFirst { (it as? WordData)?.itemType == 3 }
        row(rv, first)
        val holder = rv.findViewHolderForAdapterPosition(first)!!
        // Scrolled within the half second before its image is due, the row is reused for a later card.
        rv.setItemViewCacheSize(0)
        // 200 ms pass first, which keeps the scrolling inside the window before the card's image
        // is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Scrolls half a row at a time until this same holder is rebound to a later position;
        // adapterPosition passes first only after recycling.
        while (holder.adapterPosition <= first) {
            rv.scrollBy(0, holder.itemView.height / 2)
            waitUntil { true }
        }
        val shown = adapter.data[holder.adapterPosition] as WordData
        // Reads the Glide request on the row's image view through a new target; the checks look
        // for the card's imgUrl in the request's string form.
        fun image() = DrawableImageViewTarget(holder.itemView.findViewById<ImageView>(R.id.ivDiscover)).request?.toString()
        // After 350 ms more, the row may show no request or one for the card it now shows, but
        // never one for the card it showed before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        assertTrue("${image()}", image() == null || image()!!.contains(shown.imgUrl!!))
        // 200 ms later, the row's own load must have been requested with the shown card's imgUrl.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue("${image()}", image()!!.contains(shown.imgUrl!!))
    }

    @Test
    fun avatarOpensTheUserScreenWhenLoggedIn() {
        // Once signed in, the same avatar that opened login in the first test opens the user
        // centre.
        signIn()
        val (fragment, _) = home()
        clearStarted()
        fragment.requireView().findViewById<View>(R.id.ivAvatar).performClick()
        opened(UserCenterActivity::class.java)
    }

    @Test
    fun aWordOpensTheBrushScreen() {
        val (fragment, adapter) = home()
        waitUntil { adapter.data.any { it is WordData } }
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rvList)
        // Row 1 is the recommend block, and its nested rlvRecommendHome list holds the words, so
        // row() is applied to that list in turn.
        val words = row(rv, 1).findViewById<RecyclerView>(R.id.rlvRecommendHome)
        val first = (adapter.data[1] as WordDataList).list[0].word
        clearStarted()
        row(words, 0).findViewById<View>(R.id.tvRecommendWord).performClick()
        var intent = opened(BrushWordsActivity::class.java).intent
        assertEquals(first, intent.getStringExtra("word"))
        // A recommended word passes single as the string true, while the discover card below
        // passes false.
        assertEquals("true", intent.getStringExtra("single"))

        val discover = adapter.data.indexOfLast { it is WordData && it.itemType == 3 }
        // Calling onItemClick directly needs no laid-out row for the last card, which may lie off
        // screen.
        fragment.onItemClick(adapter, rv, discover)
        intent = opened(BrushWordsActivity::class.java).intent
        assertEquals((adapter.data[discover] as WordData).getContent(), intent.getStringExtra("word"))
        assertEquals("false", intent.getStringExtra("single"))
    }

    @Test
    fun j15FeedbackCardCopiesTheGroupNumber() {
        val (fragment, adapter) = home()
        waitUntil { adapter.data.any { it is WordData } }
        // The feedback card is the very last row, and its title sits just before it.
        val card = adapter.data.lastIndex
        assertEquals("反馈赢好礼", (adapter.data[card - 1] as Title).content)
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rvList)
        // Scrolling first lets row() find a holder for the last position, which may start off
        // screen.
        rv.scrollToPosition(card)
        row(rv, card).performClick()
        assertEquals("群号已经复制，请打开QQ加入粉丝群", ShadowToast.getTextOfLatestToast())
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The click also puts the group number on the system clipboard as the first clip item.
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
