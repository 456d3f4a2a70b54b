/*
 * Base view model that exposes LiveData flags for loading and paging state to observers. Its
 * lunchUI helper launches a block in viewModelScope, so the work is cancelled when the ViewModel
 * is cleared. Any Exception the block throws is caught, logged and reported through EventBus.
 */
package com.lorrenor.learn.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.event.AppEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

open class BaseViewModel : ViewModel() {
    val TAG:String = this.javaClass.simpleName
    val requestTipLoading = MutableLiveData<Int>()
    val requestLoading = MutableLiveData<Int>()
    val loadMoreComplete = MutableLiveData<Boolean>()
    val loadEnd = MutableLiveData<Boolean>()
    fun lunchUI(
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch {
        try {
            block()
        }catch (e:Exception){
            // An exception with a null message is logged but not posted as HttpState.
            e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
            Log.i(TAG,"lunchUI: ${e.message}")
        }
    }
}
