/*
 * Shows a centered dialog from the dialog_delete_account layout that closes when its ivDelete
 * image is tapped. It answers false to both cancel hooks, so that image is its own way out. The
 * base class's hooks supply its width, gravity, dim amount and animation style.
 */
package com.lorrenor.learn.ui.user.dialog

import android.view.Gravity
import android.widget.ImageView
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.dialog.BaseDialogFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class DeleteAccountDialog : BaseDialogFragment() {

    companion object {
        fun instance() = DeleteAccountDialog()
    }

    override fun initView() {
        requireView().findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            dismiss()
        }
    }

    override fun getWidth(): Int {
        // Converts 300 dp to pixels for the current screen density.
        return QMUIDisplayHelper.dp2px(context, 300)
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_delete_account
    }

    override fun gravity(): Int = Gravity.CENTER

    /**
     * The meaning of -1 as an animation style depends on the base class.
     */
    override fun animStyle(): Int = -1

    override fun getCancelOutside(): Boolean = false

    override fun cancelable(): Boolean = false

    override fun dimAmount(): Float = 0.8f
}
