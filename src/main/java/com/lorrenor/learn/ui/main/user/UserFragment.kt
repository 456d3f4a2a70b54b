/*
 * Shows the user's profile area: account details, membership label, study-plan progress and entry
 * points to other screens. In initView it registers as an AccountListener, fills in the account
 * details, then creates the UserViewModel and observes its LiveData before wiring the click
 * listeners. Study-plan data is fetched again on requestData, on login, logout and account update,
 * and on each SavePlanEvent. Most actions first pass judgeLogin. The account listener is
 * unregistered in onDestroy.
 */
package com.lorrenor.learn.ui.main.user

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseFragment
import com.lorrenor.learn.service.AccountListener
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.service.IAccountService
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.ui.main.data.reponse.StudyPlanEntity
import com.lorrenor.learn.ui.order.MorePlanDialog
import com.lorrenor.learn.ui.order.response.OrderSetMeal
import com.lorrenor.learn.util.RouterUtil
import com.lorrenor.learn.util.load
import com.lorrenor.learn.util.toast
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlinx.android.synthetic.main.fragment_user.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFragment : BaseFragment(), AccountListener {

    /**
     * Null until initData runs, so a call through ?. before that does nothing.
     */
    private var userViewModel: UserViewModel? = null

    override fun initView() {
        AccountService.register(this)
        showLoginInfo()
        initData()
        initListener()
    }

    private fun initData() {
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        // Each StudyPlanEntity fills the two summary strings and the progress bar, whose max is
        // totalCount and progress is wordCount. For example, 30 of 200 words fills 15% of the bar.
        userViewModel?.studyPlanData?.observe(this, Observer {
            requireView().tvStudyPlan.text = String.format(getString(R.string.study_plan), it.dayWord, it.remainDay)
            requireView().tvStudyWord.text = String.format(getString(R.string.progress), it.wordCount, it.totalCount)
            requireView().pbStudyPlan.max = it.totalCount
            requireView().pbStudyPlan.progress = it.wordCount
        })
        userViewModel?.orderPlans?.observe(this, Observer {
            // Closes the loading dialog opened by the llMembers click, whether or not the request
            // succeeded.
            dismissLoadingDialog()
            // A failed request brings null, and no plans to show.
            if (it == null) return@Observer
            // Reversed in place, so the dialog gets the plans in the opposite order from the one
            // the view model emitted.
            it.reverse()
            val dialog = MorePlanDialog.instance(it)
            dialog.show(childFragmentManager)
        })
    }

    private fun initListener() {
        requireView().tvUserName.setOnClickListener {
            judgeLogin()
        }
        requireView().tvEdit.setOnClickListener {
            if (judgeLogin()) {
                ARouter.getInstance().build("/app/userData")
                    .withString("avatar", AccountService.getAccountInfo(UserInfo::class.java)?.avatar).navigation()
            }
        }
        requireView().llCollection.setOnClickListener {
            if (judgeLogin()) {
                RouterUtil.navigation("/app/collectList")
            }
        }
        requireView().llBrushList.setOnClickListener {
            if (judgeLogin()) {
                RouterUtil.navigation("/app/brushList")
            }
        }
        requireView().llMembers.setOnClickListener {
            if (judgeLogin()) {
                // A non-member gets the plan list from getOrderList, which answers through the
                // orderPlans observer above. A member goes straight to the member info screen.
                if (!AccountService.isMember()) {
                    showLoadingDialog()
                    userViewModel?.getOrderList()
                } else {
                    RouterUtil.navigation("/app/memberInfo")
                }
            }
        }
        requireView().tvAdjustPlan.setOnClickListener {
            if (judgeLogin()) {
                // Nothing happens until a study plan has been loaded into studyPlanData.
                val plan = userViewModel?.studyPlanData?.value
                if (plan != null) {
                    ARouter.getInstance().build("/app/adjustPlan")
                        .withSerializable("plan", plan).navigation()
                }
            }
        }
        requireView().ivSetting.setOnClickListener {
            if (judgeLogin()) {
                RouterUtil.navigation("/app/userInfo")
            }
        }
        requireView().tvBrushWord.setOnClickListener {
            // Posts MainJumpEvent(1) without any login check.
            EventBus.getDefault().post(MainJumpEvent(1))
        }
    }

    override fun requestData() {
        userViewModel?.getStudyPlan()
    }

    private fun showLoginInfo() {
        val entity = AccountService.getAccountInfo(UserInfo::class.java)
        // The header is filled only while isAnonymousLogin() is true. Otherwise the layout's
        // default views stay as they are.
        if (AccountService.isAnonymousLogin() && requireView().ivHeader != null) {
            load(requireView().ivHeader, entity!!.avatar)
            requireView().tvEdit.visibility = View.VISIBLE
            requireView().tvUserName.text = entity.name
            // An isMember of 0 shows the open label, and any other value shows the member days, so
            // 12 shows "12天".
            requireView().tvMembers.text = if (entity.isMember == 0) "开通" else "${entity.memberDays}天"
            // The unread-feedback dot is visible only when feedbackUnRead is above zero.
            requireView().ivPoint.visibility = if (entity.feedbackUnRead <= 0) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Returns true when isAnonymousLogin() holds. Otherwise it opens the login route, shows a
     * toast and returns false, so the caller skips its action.
     */
    private fun judgeLogin(): Boolean {
        if (!AccountService.isAnonymousLogin()) {
            RouterUtil.navigation("/app/login")
            toast(this, "请先进行登录!")
            return false
        }
        return true
    }

    override fun onLogin(sender: IAccountService, type: Int) {
        showLoginInfo()
        userViewModel?.getStudyPlan()
    }

    override fun onLogout(sender: IAccountService) {
        // Puts the header back to its logged-out defaults, then fetches the study plan again.
        requireView().ivHeader.setImageResource(R.drawable.icon_default_avatar)
        requireView().tvEdit.visibility = View.GONE
        requireView().tvUserName.text = "登录"
        requireView().tvMembers.text = "开通"
        userViewModel?.getStudyPlan()
    }

    override fun onUpdated(sender: IAccountService) {
        showLoginInfo()
        userViewModel?.getStudyPlan()
    }

    /**
     * Called on the main thread for each posted SavePlanEvent, whatever its isLoad value, and
     * fetches the study plan again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun savePlanEvent(event: SavePlanEvent) {
        userViewModel?.getStudyPlan()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        AccountService.unregister(this)
    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun layoutResId(): Int = R.layout.fragment_user
}
