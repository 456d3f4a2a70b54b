/*
 * Shows a centered dialog whose text has two tappable titles, each opening a web page through
 * ARouter. The dialog reports the user's choice through buttonBlock: tvNoUse sends 0 and tvAgree
 * sends 1, and the dialog dismisses itself after either one. The tvAgreeCheck row flips isAgree.
 * After each flip, tvAgree's enabled state, its text colour and the check icon are all reset to
 * match isAgree. instance() sets the callback when the dialog is created, so it is in place before
 * any button can be tapped.
 */
package com.lorrenor.learn.ui.user.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.dialog.BaseDialogFragment
import com.lorrenor.learn.util.addParameter
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class UserAgreementDialog : BaseDialogFragment() {

    /**
     * Receives 0 or 1 from the two buttons. If it is null, a tap still dismisses the dialog.
     */
    private var buttonBlock: ((Int) -> Unit)? = null

    companion object {
        fun instance(buttonBlock: (Int) -> Unit): UserAgreementDialog {
            return UserAgreementDialog().apply {
                setButtonBlock(buttonBlock)
            }
        }
    }

    fun setButtonBlock(buttonBlock: (Int) -> Unit) {
        this.buttonBlock = buttonBlock
    }

    override fun initView() {
        // Rounds the container's corners with a 4 dp radius, converted to pixels.
        requireView().findViewById<QMUIConstraintLayout>(R.id.container).apply {
            radius = QMUIDisplayHelper.dp2px(this@UserAgreementDialog.context, 4)
        }
        val contentView = requireView().findViewById<TextView>(R.id.tvContent)
        // Spans go onto the layout's existing text. Each one runs from the first index of its
        // title to that index plus the title's length, so a title found at index 10 with length 6
        // covers 10 until 16.
        val str = contentView.text.toString()
        val spannableStr = SpannableStringBuilder(str)
        spannableStr.setSpan(
            userAgreementSpan,
            str.indexOf("《用户协议》"),
            str.indexOf("《用户协议》") + "《用户协议》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStr.setSpan(
            privacyPolicySpan,
            str.indexOf("《隐私政策》"),
            str.indexOf("《隐私政策》") + "《隐私政策》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )  //设置部分文字色值
        // Taps reach the ClickableSpans only through LinkMovementMethod. Without it, the spans
        // would only colour the text.
        requireView().findViewById<TextView>(R.id.tvContent).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tvContent).setText(spannableStr, TextView.BufferType.SPANNABLE)
        // A transparent highlight hides the tint that would show while a span is pressed.
        requireView().findViewById<TextView>(R.id.tvContent).highlightColor = Color.TRANSPARENT
        requireView().findViewById<TextView>(R.id.tvNoUse).setOnClickListener {
            // Reports 0 to the caller, then closes the dialog.
            buttonBlock?.invoke(0)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            buttonBlock?.invoke(1)
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.tvAgreeCheck).setOnClickListener {
            // When isAgree becomes true, tvAgree is enabled and gets the first colour and the
            // checked icon. When it becomes false, tvAgree is disabled and gets the grey colour
            // and the unchecked icon.
            isAgree = !isAgree
            requireView().findViewById<TextView>(R.id.tvAgree).isEnabled = isAgree
            requireView().findViewById<TextView>(R.id.tvAgree).setTextColor(
                if (isAgree) {
                    resources.getColor(R.color.color_2E7D32)
                } else {
                    resources.getColor(R.color.color_C3C3C3)
                }
            )
            requireView().findViewById<ImageView>(R.id.ivAgreeCheck).setImageDrawable(
                if (isAgree) {
                    resources.getDrawable(R.drawable.icon_pay_checked)
                } else {
                    resources.getDrawable(R.drawable.icon_pay_unchecked)
                }
            )
        }
    }

    /**
     * Starts false and is changed only by the tvAgreeCheck listener. It is set when the object is
     * constructed, which is before initView runs.
     */
    private var isAgree = false


    override fun layoutRes(): Int {
        return R.layout.dialog_user_agreement
    }

    /**
     * Opens the /app/web route, passing the terms URL after addParameter has been applied and a
     * title.
     */
    private val userAgreementSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/app/web")
                .withString("url", "https://h5.app.example/agreement/terms/?".addParameter())
                .withString("title", "用户协议")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            // super keeps the default link drawing. If a context is present, the colour is then
            // replaced with the red config colour and the shadow is cleared. If the fragment is
            // detached, the default colour stays.
            super.updateDrawState(ds)
            context?.let { context ->
                ds.color = ContextCompat.getColor(context, R.color.qmui_config_color_red)
                ds.clearShadowLayer()
            }
        }
    }
    /**
     * Works like userAgreementSpan, but sends the privacy URL and its own title.
     */
    private val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/app/web")
                .withString("url", "https://h5.app.example/agreement/privacy/?".addParameter())
                .withString("title", "隐私政策")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            context?.let { context ->
                ds.color = ContextCompat.getColor(context, R.color.qmui_config_color_red)
                ds.clearShadowLayer()
            }
        }
    }

    override fun getWidth(): Int {
        return QMUIDisplayHelper.dp2px(context, 300)
    }

    /**
     * Keeps the dialog centered, with animation style -1, both cancel hooks false and the
     * background dimmed to 0.8.
     */
    override fun gravity(): Int = Gravity.CENTER

    override fun animStyle(): Int = -1

    override fun getCancelOutside(): Boolean = false

    override fun cancelable(): Boolean = false

    override fun dimAmount(): Float = 0.8f
}
