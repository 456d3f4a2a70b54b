/*
 * Checks navigation into and around the account screens. It covers the logged-out avatar on the
 * home tab, the mobile carried from login to the forgotten-password screen, and a table of ARouter
 * paths that must each open their activity. Before each navigation, clearStarted empties the
 * record of started activities, so opened compares only the start made by that step. The route
 * table runs while signed in, and every route gets the same serialized plan extra.
 */
package com.lorrenor.learn.login

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.brushwords.BrushWordsActivity
import com.lorrenor.learn.ui.brushwords.ReportErrorActivity
import com.lorrenor.learn.ui.brushwords.WordToReadActivity
import com.lorrenor.learn.ui.login.activity.ForgetPwdActivity
import com.lorrenor.learn.ui.login.activity.LoginActivity
import com.lorrenor.learn.ui.login.activity.RegisterActivity
import com.lorrenor.learn.ui.main.data.reponse.StudyPlanEntity
import com.lorrenor.learn.ui.main.index.IndexFragment
import com.lorrenor.learn.ui.main.search.SearchActivity
import com.lorrenor.learn.ui.thesaurus.AdjustPlanActivity
import com.lorrenor.learn.ui.thesaurus.BrushListActivity
import com.lorrenor.learn.ui.thesaurus.CollectListActivity
import com.lorrenor.learn.ui.thesaurus.LibraryDetailActivity
import com.lorrenor.learn.ui.thesaurus.LibrarySearchActivity
import com.lorrenor.learn.ui.user.AboutWeActivity
import com.lorrenor.learn.ui.user.AccentActivity
import com.lorrenor.learn.ui.user.BindMobileActivity
import com.lorrenor.learn.ui.user.FeedBackActivity
import com.lorrenor.learn.ui.user.MemberInfoActivity
import com.lorrenor.learn.ui.user.RemindActivity
import com.lorrenor.learn.ui.user.UpdateNickNameActivity
import com.lorrenor.learn.ui.user.UserAdminActivity
import com.lorrenor.learn.ui.user.UserCenterActivity
import com.lorrenor.learn.ui.user.UserDataActivity
import com.lorrenor.learn.ui.user.VoiceActivity
import com.lorrenor.learn.ui.user.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7: the account service reached from the start, a route's extras, every ARouter path. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest : AccountScreens() {

    @Test
    fun loggedOutAvatarOpensLogin() {
        // There is no signIn here, so the account service is logged out when the home tab's avatar
        // is tapped.
        val main = mainScreen()
        clearStarted()
        main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
            .requireView().findViewById<View>(R.id.ivAvatar).performClick()
        opened(LoginActivity::class.java)
    }

    @Test
    fun forgottenPasswordReceivesTheMobile() {
        val login = start(LoginActivity::class.java)
        // The number typed on the login screen must arrive prefilled in the forgotten-password
        // screen's phone field.
        login.type(R.id.editPhone, "15500001111")
        login.tap(R.id.tvForgetPwd)
        assertEquals("15500001111", opened(ForgetPwdActivity::class.java).text(R.id.editPhone))
    }

    @Test
    fun everyPathOpensItsScreen() {
        signIn()
        // Maps each route path to the activity it must open. A key that no screen declares, or a
        // wrong pairing, fails in opened.
        val routes = mapOf(
            "/app/login" to LoginActivity::class.java, "/app/register" to RegisterActivity::class.java,
            "/app/forgetPwd" to ForgetPwdActivity::class.java, "/app/web" to WebActivity::class.java,
            "/app/wordToRead" to WordToReadActivity::class.java, "/app/report" to ReportErrorActivity::class.java,
            "/app/brushWords" to BrushWordsActivity::class.java, "/app/libraryDetail" to LibraryDetailActivity::class.java,
            "/app/adjustPlan" to AdjustPlanActivity::class.java, "/app/userInfo" to UserCenterActivity::class.java,
            "/app/search" to SearchActivity::class.java, "/app/userData" to UserDataActivity::class.java,
            "/app/updateNickName" to UpdateNickNameActivity::class.java, "/app/userAdmin" to UserAdminActivity::class.java,
            "/app/bindMobile" to BindMobileActivity::class.java, "/app/memberInfo" to MemberInfoActivity::class.java,
            "/app/remind" to RemindActivity::class.java, "/app/accent" to AccentActivity::class.java,
            "/app/voice" to VoiceActivity::class.java, "/about/we" to AboutWeActivity::class.java,
            "/app/feedBack" to FeedBackActivity::class.java, "/app/collectList" to CollectListActivity::class.java,
            "/app/brushList" to BrushListActivity::class.java, "/app/librarySearch" to LibrarySearchActivity::class.java)
        // The adjust-plan screen needs the plan that its only caller passes.
        val plan = StudyPlanEntity(0, 20, 0, 1, arrayListOf(), 0, 30, 0, 0, 1, 0)
        // Each route gets the same "plan" extra. AdjustPlanActivity reads it, and an Android
        // activity that never reads an extra is unaffected by it.
        for ((path, screen) in routes) {
            // Clearing before each navigation keeps one route's start from being matched by the
            // next route's opened check.
            clearStarted()
            // build resolves the path through ARouter, and withSerializable puts the plan under
            // the "plan" key before navigation starts the screen.
            ARouter.getInstance().build(path).withSerializable("plan", plan).navigation()
            opened(screen)
        }
    }
}
