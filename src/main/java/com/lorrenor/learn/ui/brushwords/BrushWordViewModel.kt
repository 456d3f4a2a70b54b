/*
 * Drives a word-review screen by turning each user action into one network call, launched in
 * viewModelScope, whose outcome is published to a dedicated MutableLiveData that the UI observes.
 * Every call catches its own exceptions: a non-null message is posted to EventBus as
 * AppEvent.HttpState, and every message is logged. hideDef and repeatWord chain a second request:
 * after the setting change succeeds, they refetch account info and push it into AccountService, so
 * later reads of userConfig see the new value. getBrushList also records the response's pagination
 * and caches the unfiltered word list in SpUtil.
 */
package com.lorrenor.learn.ui.brushwords

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.net.dataConvert
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.brushwords.data.BrushApi
import com.lorrenor.learn.ui.brushwords.data.response.BrushWordInfo
import com.lorrenor.learn.ui.thesaurus.data.ThesaurusApi
import com.lorrenor.learn.ui.thesaurus.data.response.LibrarySimpleInfo
import com.lorrenor.learn.ui.thesaurus.data.response.Pagination
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.util.SpUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BrushWordViewModel : BaseViewModel() {
    /**
     * The Boolean carries the caller's loadMore flag, so the observer can tell an appended page
     * from a fresh list. The list holds that response's words. It is only set when the list is
     * non-empty, so an empty response leaves the last value in place.
     */
    val brushWordLiveData = MutableLiveData<Pair<Boolean, ArrayList<BrushWordInfo>>>()
    val reportErrorLiveData = MutableLiveData<Boolean>()
    val collectLiveData = MutableLiveData<Boolean>()
    val deleteCollectLiveData = MutableLiveData<Boolean>()
    val hideLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the showDefined setting read back from the refreshed account, or 1 when any link in
     * that chain is null.
     */
    var hideDefLiveData = MutableLiveData<Int>()
    val againLiveData = MutableLiveData<Boolean>()
    val libraryListLiveData = MutableLiveData<ArrayList<LibrarySimpleInfo>>()
    val filterLiveData = MutableLiveData<Boolean>()
    /**
     * Replaced on every non-null response, even when its list is empty.
     */
    private var pagination: Pagination? = null  //刷选后的词库信息分页信息

    //获取刷词列表
    fun getBrushList(word: String?, loadMore: Boolean = false) {
        viewModelScope.launch {
            try {
                // dataConvert may yield null; in that case nothing is posted and pagination keeps
                // its old value.
                var wordListResponse = BrushApi.getBrushList(word).dataConvert()
                wordListResponse?.let {
                    pagination = it.pagination
                    if (it.list?.isNotEmpty() == true) {
                        brushWordLiveData.value = Pair(loadMore, it.list)
                        // Only the unqueried list (word == null) is cached under the "brushword"
                        // key, so a search result never overwrites it.
                        if (word == null) SpUtil.getInstance()?.setDataList("brushword", it.list)
                    }
                }
            } catch (e: Exception) {
                // An exception with a null message reaches only the log and is not shown to the
                // UI.
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //上报单词错误
    fun reportError(wordId: String?, types: String) {
        viewModelScope.launch {
            try {
                var response = BrushApi.reportError(wordId, types)
                // Only true is ever posted here: an unsuccessful response leaves
                // reportErrorLiveData unchanged, so observers get no signal.
                if (response.success()) {
                    reportErrorLiveData.value = true
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //收藏单词
    fun addCollect(wordId: String?) {
        viewModelScope.launch {
            try {
                var response = BrushApi.collectWord(wordId)
                // Both outcomes are posted, so the observer must check the value rather than just
                // react to a change.
                collectLiveData.value = response.success()
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //取消收藏
    fun deleteCollect(wordId: String?) {
        viewModelScope.launch {
            try {
                var response = BrushApi.deleteCollect(wordId)
                deleteCollectLiveData.value = response.success()
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //隐藏单词
    fun hideWord(wordId: String?) {
        viewModelScope.launch {
            try {
                var response = BrushApi.hideWord(wordId)
                hideLiveData.value = response.success()
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //隐藏/显示单词定义
    fun hideDef(show: Int?) {
        viewModelScope.launch {
            try {
                var response = BrushApi.hideDef(show)
                if (response.success()) {
                    // If this refetch fails, hideDefLiveData is not updated, even though the
                    // server already accepted the change.
                    var accountResponse = UserApi.accountInfo()
                    if (accountResponse.success()) {
                        AccountService.update(accountResponse.data)
                        hideDefLiveData.value =
                            AccountService.accountInfo()?.userConfig?.showDefined?.toInt() ?: 1
                    }
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //是否复习重复单词
    fun repeatWord() {
        // The current flag is inverted, with true sending 0 and false sending 1, so each call
        // toggles the setting. The !! runs before the coroutine and outside the try, so a missing
        // account or config throws on the caller's thread.
        var isRepeat = if (AccountService.accountInfo()?.userConfig?.repeat!!) 0 else 1
        viewModelScope.launch {
            try {
                var response = BrushApi.repeatWord(isRepeat)
                if (response.success()) {
                    var accountResponse = UserApi.accountInfo()
                    if (accountResponse.success()) {
                        AccountService.update(accountResponse.data)
                    }
                    // Posted once the toggle succeeds, even when the account refetch failed and
                    // AccountService still holds the old repeat value.
                    againLiveData.value = true
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //获取当前复习的词库
    fun getLibraryList() {
        viewModelScope.launch {
            try {
                // A null response or a null list posts null, so the observer must handle an absent
                // list.
                libraryListLiveData.value =
                    ThesaurusApi.getCurrentCheckWords().dataConvert()?.list
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //筛选词库
    fun filterLibrary(libraryIds: String) {
        viewModelScope.launch {
            try {
                val response = BrushApi.filterWord(libraryIds)
                // Only success is reported; the caller has to request the word list again to see
                // the filtered words.
                filterLiveData.value = response.success()
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //获取单词详情
    fun getWordDetail(wordId: String?) {
        viewModelScope.launch {
            try {
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: " + e.message)
            }
        }
    }

    //上拉加载更多刷词
    fun loadMoreWords() {

    }
}
