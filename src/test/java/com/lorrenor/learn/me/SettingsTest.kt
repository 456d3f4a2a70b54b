/*
 * Drives the settings hub and the screens behind its rows in Robolectric, against the test server
 * and helpers that ScreenTest provides. Most tests first call signIn so that a fresh registered
 * user exists. They then reach a screen through the me tab or start it directly, click views by
 * id, and check toasts, what serverUser now reports and what the screens show. A screen launched
 * by a click is read with started or opened, which take the next queued intent, so each click is
 * followed by exactly one such read before the next click. Only the about-screen test runs without
 * signing in.
 */
package com.lorrenor.learn.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.format.Formatter
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.allen.library.SuperTextView
import com.lorrenor.learn.Backend
import com.lorrenor.learn.BuildConfig
import com.lorrenor.learn.R
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.login.activity.LoginActivity
import com.lorrenor.learn.ui.main.user.UserFragment
import com.lorrenor.learn.ui.user.AboutWeActivity
import com.lorrenor.learn.ui.user.AccentActivity
import com.lorrenor.learn.ui.user.FeedBackActivity
import com.lorrenor.learn.ui.user.RemindActivity
import com.lorrenor.learn.ui.user.UpdateNickNameActivity
import com.lorrenor.learn.ui.user.UserAdminActivity
import com.lorrenor.learn.ui.user.UserCenterActivity
import com.lorrenor.learn.ui.user.UserDataActivity
import com.lorrenor.learn.ui.user.VoiceActivity
import com.lorrenor.learn.ui.user.WebActivity
import com.lorrenor.learn.waitUntil
import kotlinx.android.synthetic.main.fragment_user.view.*
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** J51 to J58: the settings hub and the screens behind its rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : ScreenTest() {

    @Test
    fun j51SettingsShowTheUserAndItsRowsOpenTheirScreens() {
        val user = signIn()
        // Tab index 3 is expected to hold UserFragment; shown waits until that fragment has a
        // view, because requireView would throw before then.
        mainTab(3).supportFragmentManager.shown<UserFragment>().requireView().ivSetting.performClick()
        val hub = opened(UserCenterActivity::class.java)
        assertEquals(user.name, hub.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("升级会员", hub.findViewById<SuperTextView>(R.id.stMember).rightString)
        val rows = mapOf(R.id.userInfo to UserDataActivity::class.java, R.id.stManager to UserAdminActivity::class.java,
            R.id.stRemind to RemindActivity::class.java, R.id.stAccent to AccentActivity::class.java,
            R.id.stVoiceHobby to VoiceActivity::class.java, R.id.stAboutUs to AboutWeActivity::class.java,
            R.id.stFeedback to FeedBackActivity::class.java)
        // Each row's intent is taken off the queue with started before the next click, so every
        // assertion matches the row just clicked; the target screens themselves are never created.
        rows.forEach { (id, screen) ->
            click(hub, id)
            assertEquals(screen.name, started().component!!.className)
        }
        click(hub, R.id.tvLoginOut)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil { true }
        assertFalse(AccountService.isLogin())
        assertTrue(hub.isFinishing)
        // After sign-out the hub finishes, and the login screen must be the next activity started.
        opened(LoginActivity::class.java)
    }

    @Test
    fun j52AvatarIsPickedUploadedAndSaved() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = start(UserDataActivity::class.java)
        // The upload client exists once the server has issued its credentials.
        val oss = UserDataActivity::class.java.getDeclaredField("oss").apply { isAccessible = true }
        // The private field is read by reflection, so renaming oss in UserDataActivity breaks this
        // test at run time rather than at compile time.
        waitUntil { oss.get(screen) != null }
        click(screen, R.id.rlAvatar)
        // Each poll advances the main looper by 100 ms so that delayed posts can run, until the
        // picker has been launched for a result.
        waitUntil { advance(100); shadowOf(screen).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picked photo is a four-byte file in filesDir, handed back to the screen as the
        // picker's result through its file Uri.
        val photo = File(app.filesDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        toastIs("头像修改成功")
        val avatar = serverUser().avatar
        // The stored URL must lie under the server's avatarhub path and end with the file name
        // me.png; the message argument shows the actual URL on failure.
        assertTrue(avatar, avatar.startsWith(Backend.server.baseUrl() + "/avatarhub/avatar/") && avatar.endsWith("/me.png"))
        // Reading the bytes back from the URL shows that the server stores exactly the four bytes
        // that were picked.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(avatar).readBytes())
        // A picture that can't be read ends the wait with a message.
        click(screen, R.id.rlAvatar)
        waitUntil { advance(100); shadowOf(screen).peekNextStartedActivityForResult() != null }
        val again = shadowOf(screen).nextStartedActivityForResult
        // gone.png is never written, so reading it fails; the test expects the failure toast and
        // expects the latest dialog to be closed.
        shadowOf(screen).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.filesDir, "gone.png"))))
        toastIs("上传失败")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun j53NicknameIsSavedAndAnEmptyOneRefused() {
        signIn()
        val data = start(UserDataActivity::class.java)
        click(data, R.id.stUpdateNickname)
        val edit = opened(UpdateNickNameActivity::class.java)
        click(edit, R.id.ivClear)
        click(edit, R.id.tvBaseRight)
        // This toast is read at once, without waiting, so the refusal of an empty name has to
        // happen synchronously in the click handler.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        edit.findViewById<EditText>(R.id.editNickName).setText("小明")
        click(edit, R.id.tvBaseRight)
        toastIs("昵称修改成功")
        assertTrue(edit.isFinishing)
        assertEquals("小明", serverUser().name)
        // The data screen started earlier must show the new name without being reopened.
        assertEquals("小明", data.findViewById<SuperTextView>(R.id.stUpdateNickname).rightString)
    }

    @Test
    fun j54RemindersAreSavedAndReadBack() {
        signIn()
        val screen = start(RemindActivity::class.java)
        // Each click flips the current setting. A new user starts with both reminders on, so the
        // first two clicks turn them off and the third turns the daily one back on.
        click(screen, R.id.ivWordRemind)
        toastIs("已关闭每日刷词提醒")
        click(screen, R.id.ivHotRemind)
        toastIs("已关闭热门词提醒")
        assertFalse(serverUser().userConfig.dayHint)
        assertFalse(serverUser().userConfig.hotHint)
        click(screen, R.id.ivWordRemind)
        toastIs("已开启每日刷词提醒")
        assertTrue(serverUser().userConfig.dayHint)
    }

    @Test
    fun j55AccentIsSavedAndShownInSettings() {
        signIn()
        val hub = start(UserCenterActivity::class.java)
        click(start(AccentActivity::class.java), R.id.tvBritainAndAmerica)
        toastIs("操作成功")
        // The tvBritainAndAmerica choice is saved as audioLanuageType 2. The hub opened beforehand
        // is then polled until its accent row shows the matching label.
        assertEquals(2, serverUser().userConfig.audioLanuageType)
        waitUntil { hub.findViewById<SuperTextView>(R.id.stAccent).rightString == "英音优先" }
    }

    @Test
    fun j56VoiceIsSavedAndShownInSettings() {
        signIn()
        val hub = start(UserCenterActivity::class.java)
        click(start(VoiceActivity::class.java), R.id.tvWomenFirst)
        toastIs("操作成功")
        // The tvWomenFirst choice is saved as audioGenderType 2, and the earlier hub must update
        // its voice row to match.
        assertEquals(2, serverUser().userConfig.audioGenderType)
        waitUntil { hub.findViewById<SuperTextView>(R.id.stVoiceHobby).rightString == "女生优先" }
    }

    @Test
    fun j57ClearingTheCacheEmptiesItAndShowsTheNewSize() {
        signIn()
        val cached = File(app.cacheDir, "clip.bin").apply { writeBytes(ByteArray(4096)) }
        val row = start(UserCenterActivity::class.java).findViewById<SuperTextView>(R.id.stClearCache)
        val empty = Formatter.formatFileSize(app, 0)
        // The 4096 cached bytes make the row's text differ from Formatter's text for zero bytes,
        // so this proves that a real size was shown before clearing.
        assertNotEquals(empty, row.rightString)
        row.performClick()
        // Clearing is polled with 100 ms advances of the main looper until the row shows the zero
        // size.
        waitUntil { advance(100); row.rightString == empty }
        assertFalse(cached.exists())
    }

    @Test
    fun j58AboutShowsTheVersionAndItsLinksOpenTheWebScreen() {
        val about = start(AboutWeActivity::class.java)
        assertEquals(BuildConfig.VERSION_NAME, about.findViewById<TextView>(R.id.tvVersion).text.toString())
        val links = mapOf(R.id.llUserAgreement to "用户协议", R.id.llCopyrightNotice to "版权申明", R.id.llContactUs to "联系我们")
        // These three links are checked only through the title extra of the intent they start;
        // their screens are not opened.
        links.forEach { (id, title) ->
            click(about, id)
            assertEquals(title, started().getStringExtra("title"))
        }
        click(about, R.id.llPrivacyAgreement)
        val web = opened(WebActivity::class.java)
        assertEquals("隐私协议", web.findViewById<TextView>(R.id.tvBaseTitleTame).text.toString())
        // The WebView's last loaded URL must carry the app's version name and the android platform
        // as query parameters.
        assertEquals("https://h5.learnapp.example/agreement/privacy/?version=${BuildConfig.VERSION_NAME}&platform=android",
            shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
