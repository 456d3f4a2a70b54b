/*
 * Loads the user's study plan and the list of purchasable packages in coroutines tied to the view
 * model's lifetime, and publishes each result to LiveData for the screen to observe. Both loads
 * treat a status of 200 as success. On an exception, each posts the message as an
 * AppEvent.HttpState on the EventBus and logs it. Only the package load also pushes null when it
 * fails, so its observer always hears back.
 */
package com.lorrenor.learn.ui.main.user

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.base.SingleLiveData
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.ui.main.data.reponse.StudyPlanEntity
import com.lorrenor.learn.ui.order.data.OrderApi
import com.lorrenor.learn.ui.order.response.OrderSetMeal
import com.lorrenor.learn.ui.user.data.UserApi
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class UserViewModel : BaseViewModel() {
    val studyPlanData = MutableLiveData<StudyPlanEntity>()
    // Each list reaches the screen once, so a recreated screen neither reverses it again nor
    // reopens the plan dialog.
    var orderPlans = SingleLiveData<ArrayList<OrderSetMeal>?>()

    fun getStudyPlan() {
        viewModelScope.launch {
            try {
                val data = UserApi.getUserStudyPlan()
                if (data.status == 200) {
                    // Any other status leaves the previous plan in place and sends observers
                    // nothing.
                    studyPlanData.value = data.data
                }
            } catch (e: Exception) {
                // An exception with a null message posts no event and is only logged.
                e.message?.let { message ->
                    EventBus.getDefault().post(
                        AppEvent.HttpState(
                            message
                        )
                    )
                }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun getOrderList() {
        viewModelScope.launch {
            try {
                val data = OrderApi.orderList()
                if (data.status == 200) {
                    // Success can still emit null when the response has no data or no list, which
                    // the screen then handles like a failure.
                    orderPlans.value = data.data?.list

                } else {
                    // null tells the screen to close its loading dialog.
                    orderPlans.value = null
                }
            } catch (e: Exception) {
                // The exception path clears the list too, so the screen hears back whatever the
                // error.
                orderPlans.value = null
                e.message?.let { message ->
                    EventBus.getDefault().post(
                        AppEvent.HttpState(
                            message
                        )
                    )
                }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

}
