/*
 * Robolectric tests of the first launch of MainActivity. Each test starts the screen through
 * AppTest, runs the main looper once, and finds the agreement dialog among the activity's
 * fragments to click its buttons. It then checks the stored agreement flag and, when the agreement
 * is accepted, the four bottom tabs and their pages.
 */
package com.lorrenor.learn

import android.view.View
import androidx.fragment.app.Fragment
import com.lorrenor.learn.ui.main.index.IndexFragment
import com.lorrenor.learn.ui.brushwords.BrushWordsFragment
import com.lorrenor.learn.ui.main.user.UserFragment
import com.lorrenor.learn.ui.thesaurus.ThesaurusFragment
import com.lorrenor.learn.ui.user.dialog.UserAgreementDialog
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.lorrenor.learn.util.SpUtils

/** J1, J2: the start, the user agreement and the four tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    /**
     * single() fails the test if no agreement dialog is shown or if more than one is.
     */
    private fun agreement(activity: MainActivity): View {
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UserAgreementDialog>().single()
        return dialog.requireView()
    }

    @Test
    fun decliningTheAgreementFinishes() {
        assertTrue(RuntimeEnvironment.getApplication() is AnihowApp)
        val activity = start(MainActivity::class.java)
        // One looper pass lets pending work, such as showing the dialog, run before the lookup.
        waitUntil { true }
        agreement(activity).findViewById<View>(R.id.tvNoUse).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(SpUtils.User.userAgreement)
    }

    @Test
    fun acceptingShowsTheTabs() {
        val activity = start(MainActivity::class.java)
        waitUntil { true }
        val dialog = agreement(activity)
        // The agree button starts disabled, so the check box is ticked first, as a user must do.
        assertFalse(dialog.findViewById<View>(R.id.tvAgree).isEnabled)
        dialog.findViewById<View>(R.id.tvAgreeCheck).performClick()
        dialog.findViewById<View>(R.id.tvAgree).performClick()
        waitUntil { true }
        assertTrue(SpUtils.User.userAgreement)
        assertEquals(4, activity.bottomMenu.menu.size())
        val pages = listOf(IndexFragment::class.java, BrushWordsFragment::class.java,
            ThesaurusFragment::class.java, UserFragment::class.java)
        // Walking from the last tab back makes every selection a change, including the first tab
        // at the end.
        for (i in 3 downTo 0) {
            activity.bottomMenu.selectedItemId = activity.bottomMenu.menu.getItem(i).itemId
            waitUntil { true }
            assertEquals(i, activity.mainViewPager.currentItem)
            // Only resumed fragments count as shown, and the failure message lists their classes.
            val shown = activity.supportFragmentManager.fragments.filter { it.isResumed }
            assertTrue(shown.map(Fragment::javaClass).toString(), shown.any { pages[i].isInstance(it) })
        }
    }
}
