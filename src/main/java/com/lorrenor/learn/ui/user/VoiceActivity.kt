/*
 * Lets the user pick a preferred voice gender from three rows and saves the choice to the server.
 * initView draws the current choice and then wires each row to saveVoiceType with a code of 0, 1
 * or 2. After a successful save, the cached account is updated first and the check marks are
 * redrawn from it. Other screens are then told through an event.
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

@Route(path = "/app/voice")
class VoiceActivity : BaseActivity(){

    
    override fun layoutResId(): Int {
        return R.layout.activity_voice
    }

    override fun initView() {
        showTitleName(resources.getString(R.string.voice_hobby))

        // Draws the stored choice on open without posting the change event, since nothing has
        // changed yet.
        changeVoiceHobby()

        findViewById<TextView>(R.id.tvUnlimited).setOnClickListener {
            saveVoiceType(0)
        }

        findViewById<TextView>(R.id.tvManFirst).setOnClickListener {
            saveVoiceType(1)
        }

        findViewById<TextView>(R.id.tvWomenFirst).setOnClickListener {
            saveVoiceType(2)
        }

    }

    /**
     * Puts the check icon on the row matching the cached audioGenderType and clears the other two;
     * a null config or a value outside 0..2 leaves every icon as it was.
     */
    private fun changeVoiceHobby(sendEvent : Boolean = false){
        val voiceHooby = AccountService.accountInfo()?.userConfig?.audioGenderType
        when(voiceHooby){
            0->{
                findViewById<ImageView>(R.id.ivUnlimited).setImageDrawable(getDrawable(R.drawable.icon_checked))
                findViewById<ImageView>(R.id.ivManFirst).setImageDrawable(null)
                findViewById<ImageView>(R.id.ivWomenFirst).setImageDrawable(null)
            }

            1->{
                findViewById<ImageView>(R.id.ivManFirst).setImageDrawable(getDrawable(R.drawable.icon_checked))
                findViewById<ImageView>(R.id.ivUnlimited).setImageDrawable(null)
                findViewById<ImageView>(R.id.ivWomenFirst).setImageDrawable(null)
            }

            2->{
                findViewById<ImageView>(R.id.ivWomenFirst).setImageDrawable(getDrawable(R.drawable.icon_checked))
                findViewById<ImageView>(R.id.ivUnlimited).setImageDrawable(null)
                findViewById<ImageView>(R.id.ivManFirst).setImageDrawable(null)
            }
        }

        if(sendEvent){
            EventHelper.postEvent(AppEvent.VoiceHobbyChangeEvent)
        }
    }

    private fun saveVoiceType(type : Int){
        // Without cached account info there is nothing to resend, so the tap does nothing.
        val userConfig = AccountService.accountInfo()?.userConfig ?: return
        lunchUI {
            // Resends every other setting as cached so only the gender type changes; on a failed
            // response nothing is shown or stored.
            val response = UserApi.saveConfig(userConfig.dayHint,userConfig.hotHint,userConfig.audioLanuageType,type,userConfig.repeat)
            if(response.success()){
                toast(this,"操作成功")
                // The cache must be updated before redrawing because changeVoiceHobby reads from
                // it; for example, tapping tvWomenFirst stores 2 and then checks ivWomenFirst.
                AccountService.updateVoiceType(type)
                changeVoiceHobby(true)
            }
        }
    }
}
