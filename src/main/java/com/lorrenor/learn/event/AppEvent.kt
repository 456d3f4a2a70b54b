/*
 * Sealed set of events passed through EventBus: the objects are payload-free signals, and the data
 * classes carry a value for subscribers.
 */
package com.lorrenor.learn.event

sealed class AppEvent {

    override fun toString(): String {
        return super.toString()
    }

    object RefreshDataEvent : AppEvent()
    object VoiceHobbyChangeEvent : AppEvent()
    //口音偏好变更
    object AccentHobbyChangeEvent : AppEvent()
    object UserInfoChangeEvent : AppEvent()

    data class WxEvent(val code:String):AppEvent()
    //支付成功
    data class PaySuccessEvent(val type:Int):AppEvent()
    /**
     * Carries the exception message that BaseViewModel.lunchUI posts when a launched block fails.
     */
    data class HttpState(val state:String):AppEvent()


    data class activityDown (val down: Float) :AppEvent()

    data class addLibrary(val add:Boolean) :AppEvent()
}
