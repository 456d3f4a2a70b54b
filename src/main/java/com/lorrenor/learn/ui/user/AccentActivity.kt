/*
 * Lets the user choose one of three accent preferences, coded 0, 1 and 2, and shows a check mark
 * on the current one. A tap saves the choice to the server. Only on success does it update the
 * local account and redraw the marks. The redraw reads the value back from `AccountService`, so
 * that update must come first, and it then posts `AccentHobbyChangeEvent` so other screens can
 * react.
 */
package com.lorrenor.learn.ui.user

import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.event.EventHelper
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.util.toast

@Route(path = "/app/accent")
class AccentActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_accent
    }


    override fun initView() {
        showTitleName(resources.getString(R.string.accent))
        // The first render reflects the stored choice and posts no event.
        changeAccentHobby()
        findViewById<TextView>(R.id.tvUnlimited).setOnClickListener {
            saveAudioLanuageType(0)
        }
        findViewById<TextView>(R.id.tvBelCantoFirst).setOnClickListener {
            saveAudioLanuageType(1)
        }
        findViewById<TextView>(R.id.tvBritainAndAmerica).setOnClickListener {
            saveAudioLanuageType(2)
        }
    }

    /**
     * Every other config field is resent unchanged, so only the accent changes. If there is no
     * account info or `userConfig`, the tap does nothing.
     */
    private fun saveAudioLanuageType(type: Int) {
        AccountService.accountInfo()?.userConfig?.let {
            lunchUI {
                val response = UserApi.saveConfig(it.dayHint, it.hotHint, type, it.audioGenderType, it.repeat)
                // On failure there is no toast and no local change, so the old check mark stays.
                if (response.success()) {
                    toast("操作成功")
                    AccountService.updateAudioLanuageType(type)
                    // For example, tapping `tvBritainAndAmerica` saves type 2, stores 2 locally,
                    // and this call checks `ivBritainAndAmerica`, clears the other two, and posts
                    // the event.
                    changeAccentHobby(true)
                }
            }
        }
    }

    private fun changeAccentHobby(sendEvent: Boolean = false) {
        // Each branch checks exactly one icon and clears the other two. A null or unknown value
        // matches no branch and leaves the icons as they were.
        when (AccountService.accountInfo()?.userConfig?.audioLanuageType) {
            0 -> {
                findViewById<ImageView>(R.id.ivUnlimited).setImageDrawable(getDrawable(R.drawable.icon_checked))
                findViewById<ImageView>(R.id.ivBelCantoFirst).setImageDrawable(null)
                findViewById<ImageView>(R.id.ivBritainAndAmerica).setImageDrawable(null)
            }
            1 -> {
                findViewById<ImageView>(R.id.ivBelCantoFirst).setImageResource(R.drawable.icon_checked)
                findViewById<ImageView>(R.id.ivUnlimited).setImageDrawable(null)
                findViewById<ImageView>(R.id.ivBritainAndAmerica).setImageDrawable(null)
            }
            2 -> {
                findViewById<ImageView>(R.id.ivBritainAndAmerica).setImageResource(R.drawable.icon_checked)
                findViewById<ImageView>(R.id.ivUnlimited).setImageDrawable(null)
                findViewById<ImageView>(R.id.ivBelCantoFirst).setImageDrawable(null)
            }
        }
        // The event is sent only after a successful save, never on the first render.
        if (sendEvent) {
            EventHelper.postEvent(AppEvent.AccentHobbyChangeEvent)
        }
    }

}
