/*
 * Shows the signed-in member's avatar, name and membership expiry date, and lets them open a list
 * of purchasable plans. initView first registers for account changes, observes the view model's
 * plan list and fills the header from AccountService. Tapping renew shows a loading dialog and
 * asks the view model for plans; their arrival closes the dialog and opens MorePlanDialog. Account
 * updates rewrite the expiry text through onUpdated, and a pay-success event closes the screen.
 */
package com.lorrenor.learn.ui.user

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountListener
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.service.IAccountService
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.ui.main.user.UserViewModel
import com.lorrenor.learn.ui.order.MorePlanDialog
import com.lorrenor.learn.ui.order.response.OrderSetMeal
import com.lorrenor.learn.util.load
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/memberInfo")
class MemberInfoActivity : BaseActivity(), AccountListener {
    override fun layoutResId(): Int {
        return R.layout.activity_member_info
    }

    /**
     * paySuccess below is an event-bus subscriber, so this screen opts in to event delivery.
     */
    override fun needEventBus() = true

    private var userViewModel: UserViewModel? = null
    override fun initView() {
        // Registered here and unregistered in onDestroy, so onUpdated refreshes the expiry.
        AccountService.register(this)
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        userViewModel?.orderPlans?.observe(this, Observer<ArrayList<OrderSetMeal>?> {
            // Dismissed before the null check so the loading dialog closes whether or not the
            // request succeeded.
            dismissLoadingDialog()
            // A failed request brings null, and no plans to show.
            if (it == null) return@Observer
            // Reverses the list in place, so the dialog shows plans in the opposite order from the
            // view model's list; [A, B, C] becomes [C, B, A].
            it.reverse()
            val dialog = MorePlanDialog.instance(it)
            dialog.show(supportFragmentManager)
        })
        val imageView = findViewById<QMUIRadiusImageView2>(R.id.ivUserAvatar)
        imageView.load(AccountService.accountInfo()?.avatar)

        val tvUserName = findViewById<TextView>(R.id.tvUserName)
        // Falls back to an empty name when there is no account info or no name.
        tvUserName.text = AccountService.accountInfo()?.name ?: ""
        showTitleName("")

        setBarOrTitleColor(R.color.color_272727)
        setLeftIv(R.drawable.ic_back_white)
        val btnRenew = findViewById<QMUIRoundButton>(R.id.btnRenew)
        btnRenew.setOnClickListener {
            // 开通更多套餐
            showLoadingDialog()
            userViewModel?.getOrderList()
        }
        updateExpireTime()
    }

    /**
     * Reads the typed account info; when it is null the expiry text is left as the layout sets it.
     */
    private fun updateExpireTime(){
        val userInfo = AccountService.getAccountInfo(UserInfo::class.java)
        if (userInfo != null) {
            val tvExpire = findViewById<TextView>(R.id.tvExpire)
            tvExpire.text = stampToDate(userInfo.memberExpire!!) + "到期"
        }
    }
    /**
     * The stamp is taken as epoch milliseconds and formatted as a calendar day in the device's
     * default time zone, so 0 prints 1970-01-01 in UTC.
     */
    fun stampToDate(time: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(time)
        return simpleDateFormat.format(date)
    }

    override fun onLogin(sender: IAccountService, type: Int) {

    }

    /**
     * Same output as updateExpireTime, but reads the expiry through accountInfo() instead of the
     * typed getAccountInfo.
     */
    override fun onUpdated(sender: IAccountService) {
        val tvExpire = findViewById<TextView>(R.id.tvExpire)
        tvExpire.text = stampToDate(AccountService.accountInfo()?.memberExpire!!) + "到期"
    }

    private fun changeStatusBar() {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    /**
     * Runs on the main thread and closes the screen once a payment succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: AppEvent.PaySuccessEvent){
        finish()
    }

    override fun onLogout(sender: IAccountService) {

    }

    override fun onDestroy() {
        super.onDestroy()
        AccountService.unregister(this)
    }
}
