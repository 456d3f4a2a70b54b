/*
 * Shows a centered subscription dialog that requests the plan list through OrderApi.orderList
 * inside a coroutine, keeps the whole list, and shows the name and total fee of the plan flagged
 * defaulted. The buy button opens PayDialog with that plan and then closes this dialog, while the
 * "all plans" text opens MorePlanDialog with the stored list. The dialog registers on the default
 * EventBus in initView and unregisters in onDismiss, so a PaySuccessEvent delivered in between
 * closes it on the main thread.
 */
package com.lorrenor.learn.ui.order

import android.content.DialogInterface
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.lorrenor.learn.R
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.ui.dialog.BaseDialogFragment
import com.lorrenor.learn.ui.order.data.OrderApi
import com.lorrenor.learn.ui.order.response.OrderSetMeal
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubscribeDialog : BaseDialogFragment() {

    private var orderPlans: ArrayList<OrderSetMeal>? = null
    private var orderSetMeal: OrderSetMeal? = null
    private var loading: ((Int) -> Unit)? = null

    companion object {
        fun instance(loading: (Int) -> Unit): SubscribeDialog {
            return SubscribeDialog().apply {
                setLoading(loading)
            }
        }
    }

    fun setLoading(loading: (Int) -> Unit) {
        this.loading = loading
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        lunchUI {
            val data = OrderApi.orderList()
            // The loading callback gets 0 after the request returns and before the list is read.
            loading?.invoke(0)
            orderPlans = data.data?.list
            // Every defaulted plan overwrites the chosen plan and the price text, so the last one
            // wins; if none is defaulted, orderSetMeal stays null.
            orderPlans?.forEach {
                if (it.defaulted) {
                    orderSetMeal = it
                    requireView().findViewById<TextView>(R.id.tvSubscribePrice).text =
                        String.format(
                            getString(R.string.subscribe_month),
                            orderSetMeal?.name.toString(),
                            orderSetMeal?.totalFee.toString()
                        )
                }
            }
        }

        requireView().findViewById<QMUIRoundButton>(R.id.btnByRightNow).setOnClickListener {
            // Before the plans load, or when none is defaulted, the click does nothing.
            val orderSet = orderSetMeal ?: return@setOnClickListener
            val fragmentActivity = activity ?: return@setOnClickListener
            PayDialog.instance(orderSet).show(fragmentActivity.supportFragmentManager)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvLookAllPlan).setOnClickListener {
            // Until the list arrives this click is ignored.
            val orderSets = orderPlans ?: return@setOnClickListener
            MorePlanDialog.instance(orderSets).show(childFragmentManager)
        }
    }

    override fun gravity(): Int = Gravity.CENTER
    override fun layoutRes(): Int = R.layout.dialog_subscribe_layout
    /**
     * The width is the screen minus 48dp, e.g. 1080px at density 3 gives 1080 - 144 = 936px.
     */
    override fun getWidth(): Int =
        QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 48)


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: AppEvent.PaySuccessEvent) {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This pairs with the register call in initView, so each showing must reach onDismiss
        // before registering again.
        EventBus.getDefault().unregister(this)
    }

}
