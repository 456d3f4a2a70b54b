/*
 * Fetches the feedback list in the view model's coroutine scope and publishes it through
 * feedbackLiveData; failures are not rethrown but posted as an HttpState event on the default
 * EventBus and logged.
 */
package com.lorrenor.learn.ui.user.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.net.dataConvert
import com.lorrenor.learn.ui.main.data.reponse.Feedback
import com.lorrenor.learn.ui.user.data.UserApi
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class FeedbackViewModel : BaseViewModel() {

    val feedbackLiveData = MutableLiveData<ArrayList<Feedback>>()

    fun feedbackList() {
        viewModelScope.launch {
            try {
                // If dataConvert returns null, observers receive null rather than an empty list.
                feedbackLiveData.value = dataConvert(UserApi.feedBackList())?.list
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

}
