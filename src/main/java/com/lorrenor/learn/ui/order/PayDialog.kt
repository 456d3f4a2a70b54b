/*
 * Shows a payment sheet for the OrderSetMeal passed in its arguments, lets the user choose pay
 * type 2 or 3, and asks OrderViewModel to generate the order on confirm. When the view model
 * publishes Alipay order info, the Alipay SDK runs on a worker thread and its result comes back to
 * the main thread through uiHandler. A "9000" status updates member state and posts a
 * PaySuccessEvent, and paySuccess dismisses the dialog whenever such an event arrives. A 15-minute
 * countdown also dismisses it, and onDismiss stops the timer and ends the EventBus registration
 * made in initView.
 */
package com.lorrenor.learn.ui.order

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.alipay.sdk.app.PayTask
import com.lorrenor.learn.R
import com.lorrenor.learn.base.ViewModelFactory
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.event.EventHelper
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.dialog.BaseDialogFragment
import com.lorrenor.learn.ui.order.response.OrderSetMeal
import com.lorrenor.learn.util.toast
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.util.concurrent.Executors

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayDialog : BaseDialogFragment() {

    companion object {
        private const val ORDER = "order"
        private const val PAY_RESULT = 0
        /**
         * setAmount reads the order back under the same ORDER key, so both sides must use it.
         */
        fun instance(orderSetMeal: OrderSetMeal): PayDialog {
            val fragment = PayDialog()
            val bundle = Bundle()
            bundle.putParcelable(ORDER, orderSetMeal)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val orderViewModel by viewModels<OrderViewModel> { ViewModelFactory() }
    private var alertDialog: AlertDialog? = null
    private var payCountDownTimer: CountDownTimer? = null
    private var orderSetMeal: OrderSetMeal? = null
    /**
     * paySwitch maps this value to the check icons, and it is sent unchanged to generateOrder.
     */
    private var paySelectType = 2 // 2：微信 3：支付宝

    override fun layoutRes(): Int {
        return R.layout.dialog_pay_layout
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // This registration is paired with the unregister in onDismiss.
        EventBus.getDefault().register(this)
        // Must run before any confirm tap, because it is what fills orderSetMeal.
        setAmount()
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.ivWeChatPayCheck).setOnClickListener {
            paySelectType = 2
            paySwitch()
        }

        requireView().findViewById<ImageView>(R.id.ivALiPayCheck).setOnClickListener {
            paySelectType = 3
            paySwitch()
        }

        requireView().findViewById<QMUIRoundButton>(R.id.btnSurePay).setOnClickListener {
            // With no order or no id, the tap does nothing and the button stays enabled.
            val orderSetMealId = orderSetMeal?.id?.toString()
            if (orderSetMealId.isNullOrEmpty()) {
                return@setOnClickListener
            }
            showLoadingDialog()
            val button = requireView().findViewById<QMUIRoundButton>(R.id.btnSurePay)
            // Stays disabled until dismissDialog emits, so a pending request can't be sent twice.
            button.isEnabled = false
            orderViewModel.generateOrder(orderSetMealId, paySelectType)
        }

        val aliPayOrderInfo = orderViewModel.aliPayOrderInfo
        // Empty order info is ignored inside aliPay.
        aliPayOrderInfo.observe(this) {
            aliPay(it)
        }

        // Re-enables the button and hides the loading dialog whatever value is emitted.
        orderViewModel.dismissDialog.observe(this) {
            val button = requireView().findViewById<QMUIRoundButton>(R.id.btnSurePay)
            button.isEnabled = true
            dismissLoadingDialog()
        }

        // 15分钟内有效
        payCountDownTimer?.cancel()
        // Runs 900000 ms with a tick every 1000 ms.
        payCountDownTimer = object : CountDownTimer(15 * 60 * 1000, 1000) {
            override fun onFinish() {
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                var exceed = millisUntilFinished
                // Day and hour are always 0 because the total is under 15 minutes, so only minutes
                // and seconds are shown. For example, 754321 ms leaves minute 12 and remainder
                // 34321, giving second 34 and the text "12:34".
                val day = (exceed / (24 * 60 * 60 * 1000))
                exceed -= (day * 24 * 60 * 60 * 1000)

                val hour = (exceed / (60 * 60 * 1000))
                exceed -= (hour * 60 * 60 * 1000)

                val minute = (exceed / (60 * 1000))

                exceed -= (minute * 60 * 1000)

                val second = (exceed / 1000)
                requireView().findViewById<TextView>(R.id.tvPayCountDown).text =
                    getString(R.string.pay_count_down, "$minute:${"%02d".format(second)}")
            }
        }
        payCountDownTimer?.start()

    }

    private fun aliPay(orderInfo: String) {
        if (orderInfo.isEmpty()) {
            return
        }
        val activity = activity ?: return
        // Uses a new single-thread executor for each payment, so payV2 runs off the main thread.
        // shutdown lets the already queued task finish.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            //以下为支付宝有关业务代码
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message.obtain()
            msg.what = PAY_RESULT
            msg.obj = result
            // Hands the result to the main thread, where the toast and event posting happen.
            uiHandler.sendMessage(msg)
        }
        // The thread ends once the payment returns.
        executorService.shutdown()
    }

    private val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PAY_RESULT -> {
                    // "as?" gives null when obj is not a Map. Any status other than "9000" is
                    // ignored without feedback.
                    val payResult = PayResult(msg.obj as? Map<String, String>)
                    if (payResult.resultStatus == "9000") {
                        // 支付成功
                        this.toast("支付成功")
                        AccountService.updateMemberState(1)
                        EventHelper.postEvent(AppEvent.PaySuccessEvent(3))
                    }
                }
                else -> {}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setAmount() {
        // With no order argument, nothing is shown and orderSetMeal stays null.
        val order = arguments?.getParcelable<OrderSetMeal>(ORDER)
        order?.apply {
            orderSetMeal = this
            // The span covers only the first character (0 to 1) of the formatted text, sized 18 in
            // dip units because of the true flag.
            val amountText = getString(R.string.pay_amount, totalFee.toString())
            val spannableStringBuilder = SpannableStringBuilder(amountText)
            // 设置字体大小 （绝对值,单位：dp）
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(18, true),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            requireView().findViewById<TextView>(R.id.tvAmount).text =
                spannableStringBuilder
        }
    }

    /**
     * Any PaySuccessEvent closes this dialog, including the one posted from uiHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: AppEvent.PaySuccessEvent) {
        dismiss()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here stops later onTick or onFinish calls from reaching the view after
        // dismissal.
        payCountDownTimer?.cancel()
        payCountDownTimer = null
        EventBus.getDefault().unregister(this)
    }

    private fun paySwitch() {
        // Values other than 2 and 3 leave both icons as they are.
        when (paySelectType) {
            2 -> {
                requireView().findViewById<ImageView>(R.id.ivWeChatPayCheck)
                    .setImageResource(R.drawable.icon_pay_checked)
                requireView().findViewById<ImageView>(R.id.ivALiPayCheck)
                    .setImageResource(R.drawable.icon_pay_unchecked)
            }
            3 -> {
                requireView().findViewById<ImageView>(R.id.ivWeChatPayCheck)
                    .setImageResource(R.drawable.icon_pay_unchecked)
                requireView().findViewById<ImageView>(R.id.ivALiPayCheck)
                    .setImageResource(R.drawable.icon_pay_checked)
            }
        }
    }

    /** 显示loading对话框  */
    protected fun showLoadingDialog() {
        // Each call makes a new dialog and overwrites the reference, so dismissLoadingDialog
        // reaches only the latest one.
        alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable())
        alertDialog?.setCancelable(true)
        alertDialog?.show()
        // The layout is set after show() and replaces the builder's default content.
        alertDialog?.setContentView(R.layout.dialog_loading)
        alertDialog?.setCanceledOnTouchOutside(false)
    }

    /** 隐藏loading对话框  */
    protected fun dismissLoadingDialog() {
        // Does nothing if no loading dialog was created or it is already hidden.
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
    }
}
