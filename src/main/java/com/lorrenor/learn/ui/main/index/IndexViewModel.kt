/*
 * Builds the home screen's content: two requests fill one flat list of titled sections for a
 * multi-type list, and a separate request loads the account. The section list is published through
 * data and the account through userInfo. Each section's title and payload are also written as JSON
 * into SpUtils.mainCache. The private converters append to one shared list in the order
 * requestData calls them, and each sets an item type on the entries it adds after its title.
 */
package com.lorrenor.learn.ui.main.index

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.QuickMultipleEntity
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.ui.main.data.IndexApi
import com.lorrenor.learn.ui.main.data.Title
import com.lorrenor.learn.ui.main.data.reponse.WordData
import com.lorrenor.learn.ui.main.data.reponse.WordDataList
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.util.JsonUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.lorrenor.learn.util.SpUtils

class IndexViewModel : BaseViewModel() {

    /**
     * Keeps the last list built. It is left unchanged when a request throws or either response is
     * unsuccessful.
     */
    var data = MutableLiveData<ArrayList<QuickMultipleEntity>>()

    var userInfo = MutableLiveData<UserInfo>()

    fun requestData() {

        viewModelScope.launch {
            try {

                // The two requests run one after the other inside the coroutine. If either is
                // unsuccessful, nothing is cached or published and no error event is posted.
                val discover = IndexApi.discoverData()
                val recommend = IndexApi.recommendData()
                if (discover.success() && recommend.success()) {
                    SpUtils.mainCache.discover = JsonUtil.toJson(discover.data)
                    SpUtils.mainCache.recommend = JsonUtil.toJson(recommend.data)

                    val tempList = ArrayList<QuickMultipleEntity>()

                    // The order fixes the list layout: the recommend title and block come first,
                    // then the discover title and entries, then the feedback title and card.
                    convertRecommend(tempList, recommend)

                    convertDiscover(tempList, discover)

                    convertFeedback(tempList)

                    data.value = tempList
                }
            } catch (e: java.lang.Exception) {
                // Only exceptions post an HttpState event, and only when they carry a message. The
                // message is logged in either case.
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }

        // This runs right after the launch, so the account request goes in its own coroutine
        // alongside the list requests and does not wait for them or depend on their outcome.
        getUserInfo()

    }


    fun getUserInfo() {
        viewModelScope.launch() {
            try {
                val data = UserApi.accountInfo()
                if (data.success()) {
                    userInfo.value = data.data
                    // The same response object goes to the observers and to AccountService.
                    AccountService.update(data.data)
                }
            } catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }


    private fun convertRecommend(tempList: java.util.ArrayList<QuickMultipleEntity>, recommend: ResponseData<WordDataList>) {

        val title = Title(content = "为你推荐")
        // Each converter caches its title under its own key, title1 to title3, one per section.
        SpUtils.mainCache.title1 = JsonUtil.toJson(title)
        tempList.add(title)

        // The whole recommend payload becomes a single list entry. When it is null, only the title
        // is added.
        recommend.data?.run {
            // item type of the recommend block
            itemType = QuickMultipleEntity.RECOMMEND
            tempList.add(this)
        }

    }

    private fun convertDiscover(tempList: java.util.ArrayList<QuickMultipleEntity>, discover: ResponseData<WordDataList>) {

        val title = Title(content = "发现")
        tempList.add(title)
        SpUtils.mainCache.title2 = JsonUtil.toJson(title)

        discover.data?.run {
            // A null or empty list leaves the discover title with no entries after it.
            if (list.isNullOrEmpty()) return@run
            for (wordData in list) {
                // item type of a discover entry
                wordData.itemType = QuickMultipleEntity.DISCOVER
            }
            tempList.addAll(list)
        }
    }

    private fun convertFeedback(tempList: java.util.ArrayList<QuickMultipleEntity>) {
        val title = Title(content = "反馈赢好礼")
        tempList.add(title)
        SpUtils.mainCache.title3 = JsonUtil.toJson(title)

        // The feedback card is wrapped in a one-element list, so it is cached as a JSON array and
        // appended with addAll.
        val feedbackList = ArrayList<WordData>()
        val wordData = WordData(
            id = 0L,
            imgUrl = "http://static.example/images/feedback.png",
            itemType = QuickMultipleEntity.FEEDBACK
        )
        feedbackList.add(wordData)

        SpUtils.mainCache.feedback = JsonUtil.toJson(feedbackList)
        tempList.addAll(feedbackList)
    }


}
