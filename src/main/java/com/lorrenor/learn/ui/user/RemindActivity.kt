/*
 * Shows two reminder switches, one for the daily word reminder and one for hot words, and saves
 * changes to the server. Each tap flips one flag read from the cached user config. It then sends
 * the full config through UserApi.saveConfig with the other values passed back unchanged. Only
 * after a successful save does it update the cached account and redraw that switch's icon. Both
 * icons are drawn from the cache in initView and again after each save.
 */
package com.lorrenor.learn.ui.user

import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.util.toast

@Route(path = "/app/remind")
class RemindActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_remind
    }

    override fun initView() {
        showTitleName(resources.getString(R.string.remind))
        wordChange()
        findViewById<ImageView>(R.id.ivWordRemind).setOnClickListener {
            lunchUI {
                // With no account or no config, the tap does nothing.
                val userConfig = AccountService.accountInfo()?.userConfig ?: return@lunchUI
                // The new value is the opposite of the cached one, so a cached true sends false
                // and shows the off message.
                val enable = !userConfig.dayHint
                // saveConfig takes every setting, so the untouched ones are resent exactly as read
                // from the cache.
                val resp = UserApi.saveConfig(
                    enable, userConfig.hotHint,
                    userConfig.audioLanuageType,
                    userConfig.audioGenderType,
                    userConfig.repeat
                )
                // On failure neither the cache nor the icon changes, so the switch keeps its old
                // state.
                if (resp.success()) {
                    if (enable) {
                        toast("已开启每日刷词提醒")
                    } else {
                        toast("已关闭每日刷词提醒")
                    }
                    // wordChange reads the flag back from AccountService, so the cache must be
                    // updated before the redraw.
                    AccountService.updateDayHint(enable)
                    wordChange()
                }
            }
        }
        hotWordChange()
        findViewById<ImageView>(R.id.ivHotRemind).setOnClickListener {
            lunchUI {
                val userConfig = AccountService.accountInfo()?.userConfig ?: return@lunchUI
                val enable = !userConfig.hotHint
                val resp = UserApi.saveConfig(
                    userConfig.dayHint, enable,
                    userConfig.audioLanuageType,
                    userConfig.audioGenderType,
                    userConfig.repeat
                )
                if (resp.success()) {
                    if (enable) {
                        toast("已开启热门词提醒")
                    } else {
                        toast("已关闭热门词提醒")
                    }
                    // hotWordChange redraws from the cached hotHint, so the cache is updated
                    // first.
                    AccountService.updateDayWordHint(enable)
                    hotWordChange()
                }
            }
        }
    }

    fun hotWordChange() {
        // A missing account or config draws the switch as off.
        val enable = AccountService.accountInfo()?.userConfig?.hotHint ?: false
        val imageView = findViewById<ImageView>(R.id.ivHotRemind)
        switchChange(imageView, enable)
    }

    private fun switchChange(imageView: ImageView, enable: Boolean) {
        if (enable) {
            imageView.setImageResource(R.drawable.icon_switch_on)
        } else {
            imageView.setImageResource(R.drawable.icon_switch_off)
        }
    }

    fun wordChange() {
        val enable = AccountService.accountInfo()?.userConfig?.dayHint ?: false
        val imageView = findViewById<ImageView>(R.id.ivWordRemind)
        switchChange(imageView, enable)
    }
}
