/*
 * Runs network calls in viewModelScope, so they are cancelled when the view model is cleared. Any
 * Exception is caught and never reaches the caller. If the exception has a message, that message
 * is posted on the default EventBus as an HttpState event, and the failure is then logged.
 */
package com.lorrenor.learn

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.api.MainApi
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.base.SingleLiveData
import com.lorrenor.learn.event.AppEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainViewModel : BaseViewModel() {
    val tokenInitLiveData = SingleLiveData<Void>()

    fun initAppToken() {
        viewModelScope.launch {
            try {
            } catch (e: Exception) {
                // The HttpState event is posted only when the exception has a message.
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) };
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun saveJPushRegId(regId: String) {
        viewModelScope.launch {
            try {
                // The caller gets no result back; the only visible outcome of a failure is the
                // HttpState event and the log line.
                MainApi.savePushRegId(regId)
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) };
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }
}
