/*
 * Drives the settings screen. On start it fills the rows from AccountService: name, membership
 * state, unread feedback badge, accent and voice preferences and cache size. It then wires each
 * row to a route or action. The account data is read fresh from AccountService on each refresh
 * rather than held in fields. AppEvent messages arrive on the main thread and redraw only the
 * affected row. Clearing the cache runs on a one-off background thread, then returns to the
 * main-looper handler to reread the size.
 */
package com.lorrenor.learn.ui.user

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.allen.library.SuperTextView
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.ui.order.SubscribeDialog
import com.lorrenor.learn.util.FileUtils
import com.lorrenor.learn.util.RouterUtil

import java.util.concurrent.Executors

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/userInfo")
class UserCenterActivity : BaseActivity() {
    /**
     * Bound to the main looper, so delayedJob posted from the worker thread updates views on the
     * UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    // Refreshes the displayed cache size after the cache has been cleared
    val delayedJob = Runnable{
        loadCacheSize()
    }
    override fun layoutResId(): Int {
        return R.layout.activity_usercenter
    }

    override fun initView() {
        showTitleName("设置")
        initAccountInfo()
        loadCacheSize()
        bindListener()
    }

    private fun bindListener() {
        findViewById<ConstraintLayout>(R.id.userInfo).setOnClickListener {
            RouterUtil.navigation("/app/userData")
        }
        findViewById<SuperTextView>(R.id.stManager).setOnSuperTextViewClickListener {
            RouterUtil.navigation("/app/userAdmin")
        }
        findViewById<SuperTextView>(R.id.stMember).setOnSuperTextViewClickListener {
            // If account info is null, null == 0 is false, so the tap opens the member-info route.
            // Only an explicit 0 opens the subscribe dialog, and the lambda given to
            // SubscribeDialog.instance is what dismisses the loading dialog shown just before.
            val accountInfo= AccountService.accountInfo()
            if(accountInfo?.isMember==0) {
                showLoadingDialog()
                SubscribeDialog.instance {
                    dismissLoadingDialog()
                }.show(supportFragmentManager)
            }else{
                RouterUtil.navigation("/app/memberInfo")
            }
        }
        findViewById<SuperTextView>(R.id.stRemind).setOnSuperTextViewClickListener {
            RouterUtil.navigation("/app/remind")
        }

        findViewById<SuperTextView>(R.id.stAccent).setOnSuperTextViewClickListener {
            RouterUtil.navigation("/app/accent")
        }
        findViewById<SuperTextView>(R.id.stVoiceHobby).setOnSuperTextViewClickListener {
            RouterUtil.navigation("/app/voice")
        }
        findViewById<SuperTextView>(R.id.stAboutUs).setOnSuperTextViewClickListener {
            ARouter.getInstance().build("/about/we").navigation()
        }
        findViewById<SuperTextView>(R.id.stFeedback).setOnSuperTextViewClickListener {
            RouterUtil.navigation("/app/feedBack")
        }
        findViewById<SuperTextView>(R.id.stClearCache).setOnSuperTextViewClickListener {
          // Each tap builds a new single-thread executor, so several quick taps can run clears at
          // the same time.
          Executors.newSingleThreadExecutor().apply {
              submit(Runnable {
                  FileUtils.clearAllCache(this@UserCenterActivity)
                  // Waits 200 ms after clearing before the size is reread on the main thread.
                  handler.postDelayed(delayedJob,200)
              })
              // The thread ends once the clearing is done.
              shutdown()
          }
        }
        findViewById<TextView>(R.id.tvLoginOut).setOnClickListener {
            MaterialDialog(this).apply {
                title(R.string.exit_app)
                negativeButton(text = "取消")
                positiveButton {
                    AccountService.logout()
                    this@UserCenterActivity.finish()
                    RouterUtil.navigation("/app/login")
                }
            }.show()
        }
    }

    private fun initAccountInfo() {
        // Unlike the hobby and name helpers, which call AccountService.accountInfo() themselves,
        // this read uses getAccountInfo with the UserInfo class.
        val accountInfo = AccountService.getAccountInfo(UserInfo::class.java)
        updateAccentHobby()
        updateVoiceHobby()
        // Without account info, the name, member row and badge keep whatever the layout gives
        // them, while the two hobby rows are still set.
        if(accountInfo!=null) {
            updateNickName()
            updateMemberState(accountInfo)
            findViewById<TextView>(R.id.ivPoint).text = accountInfo.feedbackUnRead.toString()
            // For example, feedbackUnRead 3 shows "3" visibly, while 0 sets the text "0" but hides
            // the badge and keeps its space.
            findViewById<TextView>(R.id.ivPoint).visibility =
                if (accountInfo.feedbackUnRead > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * For example, isMember 1 with memberDays 30 shows "30" plus the day suffix. If memberDays is
     * 0 or null, it shows the right icon instead, and the right text is left unchanged. A null
     * accountInfo also takes the non-zero branch.
     */
    private fun updateMemberState(accountInfo: UserInfo?){
        if (accountInfo?.isMember == 0) {
            findViewById<SuperTextView>(R.id.stMember).rightString = getString(R.string.upgrade)
        } else {
            val watchDays= accountInfo?.memberDays?:0
            if(watchDays>0) {
                findViewById<SuperTextView>(R.id.stMember).rightString = "$watchDays"+"天"
            }else {
                findViewById<SuperTextView>(R.id.stMember).rightIconIV
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_right))
            }
        }
    }

    private fun loadCacheSize(){
        findViewById<SuperTextView>(R.id.stClearCache).rightString= FileUtils.getTotalCacheSize(this);
    }
    private fun updateAccentHobby() {
        val accountInfo = AccountService.accountInfo()
        // A missing config or type falls back to 0, the unrestricted label, and any value other
        // than 0, 1 or 2 blanks the row.
        val type= accountInfo?.userConfig?.audioLanuageType?:0
        val txt= when (type) {
            1 -> {
                "美声优先"
            }
            2 -> {
                "英音优先"
            }
            0 -> {
                "不限"
            }
            else -> {
                ""
            }
        }
        findViewById<SuperTextView>(R.id.stAccent).rightString=txt
    }

    private fun updateVoiceHobby() {
        val accountInfo = AccountService.accountInfo()
        // Same mapping as updateAccentHobby, but driven by audioGenderType.
        val type= accountInfo?.userConfig?.audioGenderType?:0
        val txt= when (type) {
            1 -> {
                "男声优先"
            }
            2 -> {
                "女生优先"
            }
            0 -> {
                "不限"
            }
            else -> {
                ""
            }
        }
        findViewById<SuperTextView>(R.id.stVoiceHobby).rightString=txt
    }

    /**
     * Returning true opts this screen into event-bus handling, which receiverEvent depends on.
     */
    override fun needEventBus(): Boolean {
       return true;
    }

    /**
     * Runs on the main thread so the update helpers can touch views directly. AppEvent types other
     * than the three listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: AppEvent) {
        when (event) {
            is AppEvent.VoiceHobbyChangeEvent -> {
                updateVoiceHobby()
            }
            is AppEvent.AccentHobbyChangeEvent -> {
                updateAccentHobby()
            }
            is AppEvent.UserInfoChangeEvent-> {
                // A user-info change refreshes only the name, not the membership row or the
                // feedback badge.
                updateNickName()
            }
            else -> {}
        }
    }

    private fun updateNickName(){
       val textView= findViewById<TextView>(R.id.tvUserName)
       textView.text=AccountService.accountInfo()?.name?:""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a still-pending delayedJob so loadCacheSize does not run after the activity is
        // destroyed.
        handler.removeCallbacks(delayedJob)
    }
}
