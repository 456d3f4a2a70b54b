/*
 * Popup that lists playback speeds and hands the chosen one to a caller's callback. The
 * constructor stores the callback and inflates popup_operator_layout. onViewCreated fills its
 * RecyclerView through OperatorAdapter, which shows the labels as they are. A tap strips the x,
 * parses the number, passes it on and closes the popup. Showing and dismissing use 200 ms vertical
 * translate animations.
 */
package com.lorrenor.learn.ui.brushwords.video

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import razerdp.basepopup.BasePopupWindow

class VideoSpeedPopupWindow : BasePopupWindow {

    /**
     * Receives the parsed speed, for example 1.25 for the label x1.25.
     */
    private val itemClick: (speed: Float) -> Unit

    constructor(context: Context, itemClick: (speed: Float) -> Unit) : super(context) {
        this.itemClick = itemClick
        // itemClick is assigned first, so it is ready before the content view is built.
        setContentView(createPopupById(R.layout.popup_operator_layout))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Labels double as data: each must be x followed by a number, or toFloat throws on tap.
        val operatorList = mutableListOf<String>("x1.25", "x1", "x0.5", "x0.25")

        contentView.findViewById<RecyclerView>(R.id.rlvOperator).let {
            val adapter = OperatorAdapter(operatorList)
            it.adapter = adapter
            // The lambda's adapter hides the outer one; getItem returns the tapped label.
            adapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as String
                // Removes every x from the label, so x0.25 becomes 0.25.
                val speed = item.replace("x", "").toFloat()

                itemClick(speed)
                // Dismisses after the callback, so the caller gets the speed before the popup
                // closes.
                dismiss()
            }
        }

        setPopupGravity(Gravity.TOP)
    }

    /**
     * Moves only along Y; the dismiss animation runs the same path in reverse.
     */
    override fun onCreateShowAnimation(): Animation {
        return TranslateAnimation(
            0f, 0f, 0f, 1f
        ).apply {
            duration = 200
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return TranslateAnimation(
            0f, 0f, 1f, 0f
        ).apply {
            duration = 200
        }
    }

    /**
     * Binds each label string unchanged into tvVideoSetting of item_popup_operator.
     */
    class OperatorAdapter(val list: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_operator, list) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.itemView.let {
                val tvVideoSetting = it.findViewById<TextView>(R.id.tvVideoSetting)
                tvVideoSetting.text = item
            }
        }

    }
}
