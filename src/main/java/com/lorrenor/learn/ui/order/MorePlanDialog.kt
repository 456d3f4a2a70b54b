/*
 * Shows the packages passed in through the arguments as a single-choice list and hands the chosen
 * one to PayDialog. initView first clears every select flag, then marks the first package flagged
 * as default. mIndex tracks the highlighted row, and orderSetMeal holds the package the buy button
 * will pay for. The same method also rounds the container's top corners and sends the two
 * agreement links to the in-app web route. Without arguments, or without the list in them,
 * initView sets up nothing.
 */
package com.lorrenor.learn.ui.order

import android.graphics.Outline
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.dialog.BaseDialogFragment
import com.lorrenor.learn.ui.order.adapter.MorePlanAdapter
import com.lorrenor.learn.ui.order.response.OrderSetMeal
import com.lorrenor.learn.util.addParameter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * @describe 套餐界面
 */
class MorePlanDialog : BaseDialogFragment() {
    /**
     * This stays 0 when no package is a default. The first tap then clears orders[0], which is
     * already unselected.
     */
    private var mIndex: Int = 0
    private val adapter by lazy { MorePlanAdapter() }
    private var orderSetMeal: OrderSetMeal? = null

    override fun initView() {
        arguments?.let { bundle ->
            (bundle.getParcelableArrayList<OrderSetMeal>(ORDER_LIST))?.let { orders ->
                orders.forEach {
                    // Clearing first leaves at most one row highlighted after the default is
                    // picked.
                    it.select = false
                }
                // Only the first default counts. If none exists, orderSetMeal stays null and
                // buying does nothing until the user taps a package.
                for (i in orders.indices) {
                    if (orders[i].defaulted) {
                        orders[i].select = true
                        mIndex = i
                        orderSetMeal = orders[i]
                        break
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.rvOrderPlan).setHasFixedSize(true)
                adapter.setNewInstance(orders)
                // A plain item tap only changes the package to buy. It leaves the select flags and
                // mIndex alone, so the highlight can differ from what gets paid for.
                adapter.setOnItemClickListener { adapter, view, position ->
                    (adapter.data[position] as? OrderSetMeal)?.let { orderSetMeal = it }

                }
                requireView().findViewById<RecyclerView>(R.id.rvOrderPlan).adapter = adapter
                adapter.addChildClickViewIds(R.id.cvTwoYear)
                // Tapping cvTwoYear moves the highlight. For example, with row 0 selected, tapping
                // row 2 unselects orders[0], sets mIndex to 2, selects orders[2], and redraws the
                // whole list so both rows update.
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    orders[mIndex].select = false
                    mIndex = position
                    orders[mIndex].select = true
                    adapter.notifyDataSetChanged()
                    orderSetMeal = orders[position]
                }
                requireView().findViewById<QMUIRoundButton>(R.id.btnRightNowBuy)
                    .setOnClickListener {
                        // With no package chosen, the button does nothing and the dialog stays
                        // open.
                        orderSetMeal ?: return@setOnClickListener
                        activity?.let { act ->
                            PayDialog.instance(orderSetMeal!!)
                                .show(act.supportFragmentManager)
                            // The dialog closes only when an activity is attached, right after
                            // PayDialog is shown.
                            dismiss()
                        }
                    }
                requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                    dismiss()
                }
                requireView().findViewById<LinearLayoutCompat>(R.id.containerView).outlineProvider =
                    object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            val pixel = QMUIDisplayHelper.dp2px(context, 16)
                            // The rectangle reaches one radius below the view, so the bottom
                            // corners fall outside it and only the top corners look rounded. At
                            // density 3, 16dp is 48px, so the outline is the view's height plus
                            // 48px.
                            outline.setRoundRect(
                                0,
                                0,
                                view.width,
                                view.height + pixel,
                                pixel.toFloat()
                            )

                        }

                    }
                // Without clipping, the outline shapes only the shadow, not the drawn children.
                requireView().findViewById<LinearLayoutCompat>(R.id.containerView).clipToOutline =
                    true

                requireView().findViewById<TextView>(R.id.tvUserAgreement).paint.flags =
                    Paint.UNDERLINE_TEXT_FLAG //下划线

                requireView().findViewById<TextView>(R.id.tvPrivacyAgreement).paint.flags =
                    Paint.UNDERLINE_TEXT_FLAG //下划线
                 requireView().findViewById<TextView>(R.id.tvUserAgreement).setOnClickListener {
                    // This opens the terms page in the web route, passing the page's title.
                    ARouter.getInstance().build("/app/web")
                        .withString("url", "https://h5.app.example/agreement/terms/?".addParameter())
                        .withString("title", "用户协议")
                        .navigation()
                }
                requireView().findViewById<TextView>(R.id.tvPrivacyAgreement).setOnClickListener {
                    ARouter.getInstance().build("/app/web")
                        .withString("url", "https://h5.app.example/agreement/privacy/?".addParameter())
                        .withString("title", "隐私协议")
                        .navigation()
                }
            }
        }
    }

    override fun getHeight(): Int {
        // This keeps the dialog 120dp shorter than the screen. For example, a 2400px screen at
        // density 3 gives 2400 − 360 = 2040px.
        return QMUIDisplayHelper.getScreenHeight(context) - QMUIDisplayHelper.dp2px(context, 120)
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_more_plan
    }

    companion object {

        private const val ORDER_LIST = "order_list"
        /**
         * The list is stored in the arguments so it survives the fragment being recreated.
         * Creating the dialog any other way leaves initView with nothing to show.
         */
        fun instance(orderPlans: ArrayList<OrderSetMeal>): MorePlanDialog = MorePlanDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ORDER_LIST, orderPlans)
            }
        }

    }
}
