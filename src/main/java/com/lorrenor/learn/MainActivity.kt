/*
 * Hosts the app's four tab pages in a ViewPager2 that only a bottom navigation menu drives, and
 * restyles the status bar and menu for each tab. Nothing is built until the user has accepted the
 * agreement; then analytics and push are initialized and the push registration id goes to the view
 * model. EventBus handlers send the user to login on a 401 and switch tabs on request.
 */
package com.lorrenor.learn

import android.app.ActivityManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Process
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.brushwords.BrushWordsFragment
import com.lorrenor.learn.ui.main.index.IndexFragment
import com.lorrenor.learn.ui.main.user.MainJumpEvent
import com.lorrenor.learn.ui.main.user.SavePlanEvent
import com.lorrenor.learn.ui.main.user.UserFragment
import com.lorrenor.learn.ui.thesaurus.ThesaurusFragment
import com.lorrenor.learn.ui.user.dialog.UserAgreementDialog
import com.lorrenor.learn.util.RouterUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lorrenor.learn.util.SpUtils

class MainActivity : BaseActivity() {
    var mainViewModel: MainViewModel? = null
    var tokenFailure = 0

    override fun needEventBus(): Boolean = true

    override fun layoutResId(): Int = R.layout.activity_main

    override fun initView() {
        mainViewModel =
            ViewModelProvider(this).get(MainViewModel::class.java)
        // Choice 0 closes the activity and kills the process, choice 1 stores the acceptance and
        // builds the page; any other value does nothing.
        if (!SpUtils.User.userAgreement) {
            UserAgreementDialog.instance { choice ->
                when (choice) {
                    0 -> {
                        this@MainActivity.finish()
                        Process.killProcess(Process.myPid())
                    }
                    1 -> {
                        SpUtils.User.userAgreement = true
                        // The SDKs and pages are only set up once the agreement is accepted,
                        // either now or on a later launch through the else branch.
                        initPageContent()
                    }
                }
            }.show(supportFragmentManager)
        } else {
            initPageContent()
        }
    }

    private fun initPageContent() {
        // Clearing the flag lets the 401 handler below open the login screen again in this
        // session.
        SpUtils.User.isShowLogin = false
        // The app key and channel come from the preInit call in the application class; here 1 is
        // the device-type argument and the push secret is left empty.
        UMConfigure.init(
            this,
            1, ""
        )
        UMConfigure.setProcessEvent(true) //支持多进程打点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        if ("prod" == "test") {
            JPushInterface.setDebugMode(true)
        }
        JPushInterface.init(this)
        // The id is read right after init and forwarded to the view model as it is, even if JPush
        // has not finished registering.
        val regId = JPushInterface.getRegistrationID(this)
        println("JPush registration id : $regId")
        mainViewModel?.saveJPushRegId(regId)
        initViewPage()
    }

    private fun initViewPage() {
        // With swiping off, only the bottom menu and jumpFragment change the page, so the menu
        // colours set per tab stay in step with the visible page.
        mainViewPager.isUserInputEnabled = false
        mainViewPager.adapter = object :
            FragmentStateAdapter(this@MainActivity) {
            // Positions follow the menu order, 0 index, 1 brush words, 2 thesaurus and 3 user; any
            // other position also yields UserFragment, though getItemCount limits positions to
            // 0..3.
            override fun createFragment(position: Int): Fragment  = when (position) {
                0 -> IndexFragment()
                1 -> BrushWordsFragment()
                2 -> ThesaurusFragment()
                else -> UserFragment()
            }

            override fun getItemCount(): Int = 4
        }
        mainViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Checks the menu item at the same index as the page, so the menu order must match
                // the adapter positions.
                bottomMenu.menu.getItem(position).isChecked = true
            }
        })
        // Each branch sets the status bar mode and colour, the item colours and the menu
        // background for its tab, then jumps to the page without animation. Only the brush words
        // tab uses a dark status bar and white items; the others share the light style. Returning
        // true marks the tapped item as selected.
        bottomMenu.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.mainFragment -> {
                    QMUIStatusBarHelper.setStatusBarLightMode(this)
                    window.statusBarColor =
                        ContextCompat.getColor(this, R.color.color_FFFFFF)
                    bottomMenu.itemTextColor = this@MainActivity.otherColorStateList()
                    bottomMenu.itemIconTintList = otherColorStateList()
                    bottomMenu.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_FEFDFE
                        )
                    )
                    mainViewPager.setCurrentItem(0, false)
                }
                R.id.brushWordsFragment -> {
                    QMUIStatusBarHelper.setStatusBarDarkMode(this)
                    window.statusBarColor =
                        ContextCompat.getColor(this, R.color.color_E6000000)
                    bottomMenu.itemTextColor = this@MainActivity.brushColorStateList()
                    bottomMenu.itemIconTintList = brushColorStateList()
                    bottomMenu.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_E6000000
                        )
                    )
                    mainViewPager.setCurrentItem(1, false)
                }
                R.id.thesaurusFragment -> {
                    QMUIStatusBarHelper.setStatusBarLightMode(this)
                    window.statusBarColor =
                        ContextCompat.getColor(this, R.color.color_FFFFFF)
                    bottomMenu.itemTextColor = this@MainActivity.otherColorStateList()
                    bottomMenu.itemIconTintList = otherColorStateList()
                    bottomMenu.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_FEFDFE
                        )
                    )
                    mainViewPager.setCurrentItem(2, false)
                }
                R.id.userFragment -> {
                    QMUIStatusBarHelper.setStatusBarLightMode(this)
                    window.statusBarColor =
                        ContextCompat.getColor(this, R.color.color_FFFFFF)
                    bottomMenu.itemTextColor = this@MainActivity.otherColorStateList()
                    bottomMenu.itemIconTintList = otherColorStateList()
                    mainViewPager.setCurrentItem(3, false)
                    bottomMenu.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_FEFDFE
                        )
                    )
                    // Every time the user tab is selected a SavePlanEvent(true) is posted.
                    EventBus.getDefault().post(SavePlanEvent(true))
                }
            }
            true
        }
    }

    /**
     * ColorStateList takes the first state that matches, so a checked item gets select_menu_color
     * and every other item un_select_color.
     */
    private fun otherColorStateList(): ColorStateList {
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.select_menu_color),
            ContextCompat.getColor(this, R.color.un_select_color)
        )
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        return ColorStateList(states, colors)
    }

    /**
     * Same layout as otherColorStateList but for the dark tab: checked items are white, the rest
     * color_4DFFFFFF.
     */
    private fun brushColorStateList(): ColorStateList {
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.color_FFFFFF),
            ContextCompat.getColor(this, R.color.color_4DFFFFFF)
        )
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        return ColorStateList(states, colors)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenFailure(httpState: AppEvent.HttpState) {
        // The flag makes the logout and login navigation happen once: if three requests fail with
        // 401, the first sets isShowLogin and the other two are ignored until initPageContent
        // clears it.
        if (httpState.state.contains("401") && !SpUtils.User.isShowLogin) {
            AccountService.logout()
            RouterUtil.navigation("/app/login")
            SpUtils.User.isShowLogin = true
        }
    }

    /**
     * 页面是否在栈顶
     *
     * @return 页面是否在栈顶
     */
    private val isActivityTop: Boolean
        get() {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // getRunningTasks(1) returns only the foremost task, and its top activity's class name
            // is compared with MainActivity's.
            val cn = am.getRunningTasks(1)[0].topActivity
            val className = cn!!.className
            return className.equals(MainActivity::class.java.name)
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpFragment(mainJumpEvent: MainJumpEvent) {
        mainViewPager.currentItem = mainJumpEvent.index
        // Setting selectedItemId runs the navigation listener above, which applies the brush words
        // styling and sets the page to 1.
        bottomMenu.selectedItemId = R.id.brushWordsFragment
    }
}
