/*
 * Opens a speed picker anchored to the speed label. The chosen speed is applied to the shared
 * player, shown on the label, saved to user preferences and announced with a VideoStateChangeEvent
 * on the default EventBus.
 */
package com.lorrenor.learn.ui.brushwords

import android.view.View
import android.widget.TextView
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.brushwords.data.response.VideoStateChangeEvent
import com.lorrenor.learn.ui.brushwords.video.VideoPlayerManager
import com.lorrenor.learn.ui.brushwords.video.VideoSpeedPopupWindow
import org.greenrobot.eventbus.EventBus
import com.lorrenor.learn.util.SpUtils

class VerticalItemSpeedClickListener(private val fragment: VerticalItemFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        VideoSpeedPopupWindow(fragment.requireContext()) {
            VideoPlayerManager.setMediaSpeed(it)
            (fragment.requireView().findViewById<TextView>(R.id.tvSpeed)).text = "x$it"
            // The label colour depends on the label text: a speed of 1.5 gives "x1.5" and the
            // accent colour, while 1.0 gives "x1.0" and white.
            if (!fragment.requireView().findViewById<TextView>(R.id.tvSpeed).text.toString().contains("1.0")) {
                (fragment.requireView().findViewById<TextView>(R.id.tvSpeed))
                    .setTextColor(fragment.resources.getColor(R.color.color_2CDF80))
            } else {
                (fragment.requireView().findViewById<TextView>(R.id.tvSpeed))
                    .setTextColor(fragment.resources.getColor(R.color.white))
            }
            SpUtils.User.setVideoSpeed(it)
            // The event is posted after the speed is set and saved, so the new speed is already
            // applied and stored when subscribers react.
            EventBus.getDefault().post(VideoStateChangeEvent())
        }.showPopupWindow(fragment.requireView().findViewById<TextView>(R.id.tvSpeed))
    }
}
