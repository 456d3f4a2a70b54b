/*
 * Shows a centered confirmation dialog whose message and confirm-button label come from the
 * caller, and reports a confirm tap through a callback. `instance` builds the dialog and attaches
 * the callback, then `initView` wires both buttons and fills in the two texts. The callback lives
 * only in a field, which is why `onCreate` closes any recreated copy.
 */
package com.lorrenor.learn.ui.thesaurus.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import com.lorrenor.learn.R
import com.lorrenor.learn.ui.dialog.BaseDialogFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class DeleteDictionaryDialog(title: String = "", confirmText:String = ""): BaseDialogFragment() {

    companion object {
        /**
         * Both texts go through the constructor, but the callback is attached afterwards with
         * `setButtonBlock`, so it exists only on this object in memory.
         */
        fun instance(buttonBlock: (Int) -> Unit, title: String, confirmText:String): DeleteDictionaryDialog {
            val dialog = DeleteDictionaryDialog(title, confirmText)
            dialog.setButtonBlock(buttonBlock)
            return dialog
        }
    }


    /**
     * These start empty and are overwritten in `init`, which runs after them in declaration order
     * and so keeps the constructor values.
     */
    private var mTitle = ""
    private var mConfirmText = ""

    init {
        mTitle = title
        mConfirmText = confirmText
    }


    private var buttonBlock: ((Int) -> Unit)? = null
    /**
     * 点击确定按钮时回调 1
     */
    fun setButtonBlock(buttonBlock: (Int) -> Unit) {
        this.buttonBlock = buttonBlock
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored with the fragment, so a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The fixed width of 300 dp is converted to pixels for the current screen density.
     */
    override fun getWidth(): Int {
        return QMUIDisplayHelper.dp2px(context, 300)
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_delete_dictionary
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun animStyle(): Int {
        return -1
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun dimAmount(): Float {
        return 0.8f
    }

    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvConfig).setOnClickListener {
            // The dialog closes before the callback runs. If no callback was set, the tap only
            // closes it.
            dismiss()
            buttonBlock?.invoke(1)
        }
        // `mTitle` is placed in the body text view, not in a header.
        requireView().findViewById<TextView>(R.id.tvContent).apply {
            text = mTitle
        }
        // The caller's confirmText becomes the label of the confirm button.
        requireView().findViewById<TextView>(R.id.tvConfig).apply {
            text = mConfirmText
        }
    }
}
