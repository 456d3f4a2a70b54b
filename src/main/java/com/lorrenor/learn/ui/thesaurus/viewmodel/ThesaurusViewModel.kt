/*
 * Loads and changes thesaurus word-library data through ThesaurusApi and hands the results to the
 * UI through LiveData fields. Each public method starts one coroutine in viewModelScope and makes
 * one API call. It then either converts the body with dataConvert or checks for status 200 before
 * setting its LiveData. Failures are caught the same way everywhere: a non-null exception message
 * is posted to EventBus as AppEvent.HttpState and logged, and the LiveData is left unchanged. The
 * collect and history lists keep their own page counters and emit a Pair whose first value is the
 * loadMore flag, so an observer can tell an append from a refresh.
 */
package com.lorrenor.learn.ui.thesaurus.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.base.SingleLiveData
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.net.ResponseData
import com.lorrenor.learn.net.dataConvert
import com.lorrenor.learn.ui.brushwords.data.response.WordSimpleEntity
import com.lorrenor.learn.ui.thesaurus.data.ThesaurusApi
import com.lorrenor.learn.ui.thesaurus.data.response.CollectResponse
import com.lorrenor.learn.ui.thesaurus.data.response.CurrentBrushLibraryInfo
import com.lorrenor.learn.ui.thesaurus.data.response.LibraryInfo
import com.lorrenor.learn.ui.thesaurus.data.response.LibrarySimpleInfo
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusEntity
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusSearchEntity
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusTabInfo
import com.lorrenor.learn.ui.thesaurus.data.response.WordHistoryEntity
import com.lorrenor.learn.util.SpUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ThesaurusViewModel : BaseViewModel() {

    // 词库tab
    val libraryTabListLiveData = MutableLiveData<ArrayList<ThesaurusTabInfo>?>()

    // 词库详情
    val libraryDetailLiveData = MutableLiveData<LibrarySimpleInfo?>()
    // 添加词库到我的收藏
    val addLibraryLiveData = MutableLiveData<Boolean?>()
    // 刷词列表
    val currentBrushLiveData = SingleLiveData<ArrayList<LibrarySimpleInfo>?>()
    // 我的收藏列表
    private var pageIndex = 1
    /**
     * The first value is the loadMore flag of the call that produced the page, and the second is
     * the converted response.
     */
    val collectListLiveData = MutableLiveData<Pair<Boolean,CollectResponse>>()
    val wordDetailLiveData = MutableLiveData<WordSimpleEntity>()

    val savePlanLiveData = MutableLiveData<Boolean>()
    val deleteDictionaryData = MutableLiveData<Boolean?>()
    /**
     * Holds the data field of a getLibraryCount response, and is set only when that response has
     * status 200.
     */
    val libraryCountData = MutableLiveData<Int?>()

    val librarySearchListData = MutableLiveData<ArrayList<LibraryInfo>>()
    // 历史记录列表
    private var historyPage = 1
    /**
     * Has the same Pair shape as collectListLiveData: the loadMore flag, then the page of history.
     */
    val historyListLiveData = MutableLiveData<Pair<Boolean,WordHistoryEntity>>()
    // 清空历史记录
    val clearHistoryLiveData = MutableLiveData<Boolean>()


    /**
     * Publishes the library list currently set for brushing and stores it in SpUtil under
     * "brushWord". The cached copy is replaced on each success, and it becomes a null list if the
     * converted body is null.
     */
    fun getCurrentWordList() {
        viewModelScope.launch {
            try {
                val res = dataConvert<CurrentBrushLibraryInfo?>(ThesaurusApi.getCurrentCheckWords())
                currentBrushLiveData.value = res?.list
                SpUtil.getInstance()?.setDataList("brushWord", res?.list)
            }catch (e: java.lang.Exception) {
                // An exception without a message is only logged, because the let block skips the
                // EventBus post; every method below repeats this pattern.
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }
    /**
     * Publishes the library tab list and caches it in SpUtil under "theasurus", in the same way
     * getCurrentWordList caches its list.
     */
    fun getMyLibraryList() {
        viewModelScope.launch {
            try {
                val res = dataConvert<ThesaurusEntity?>(ThesaurusApi.getMyLibraryList())
                libraryTabListLiveData.value = res?.list
                SpUtil.getInstance()?.setDataList("theasurus", res?.list)
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun searchLibraryList(searchKey:String) {
        viewModelScope.launch {
            try {
                // If dataConvert returns null, the non-null cast throws and the catch runs, so
                // librarySearchListData keeps its previous list.
                val res = dataConvert<ThesaurusSearchEntity?>(ThesaurusApi.searchLibraryList(searchKey)) as ThesaurusSearchEntity
                librarySearchListData.value = res?.list
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun getLibraryDetail(libraryId: String) {
        viewModelScope.launch {
            try {
                // A null conversion result is published as null, so observers of
                // libraryDetailLiveData must handle that case.
                libraryDetailLiveData.value = dataConvert<LibrarySimpleInfo?>(ThesaurusApi.getLibraryDetail(libraryId))
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun add2Collect(libraryId: String) {
        viewModelScope.launch {
            try {
                val res = ThesaurusApi.add2Collect(libraryId)
                // Only status 200 emits true, and any other status emits nothing, so observers
                // never receive false from this call.
                if (res.status == 200) {
                    addLibraryLiveData.value = true
                }
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun getCollectList(loadMore: Boolean = false) {
        // The page is advanced before the request starts and set back when it fails, so the next
        // load-more asks for the same page again.
        pageIndex = if (loadMore) pageIndex + 1 else 1
        viewModelScope.launch {
            try {
                // As in searchLibraryList, a null converted body makes the cast throw and takes
                // the rollback path in the catch.
                val res = dataConvert<CollectResponse?>(ThesaurusApi.getCollectList(pageIndex)) as CollectResponse
                // The counter is replaced with the page number the server reports. A missing
                // pagination makes the !! throw, which also undoes the advance on load-more.
                pageIndex = res?.pagination?.page!!
                collectListLiveData.value = Pair(loadMore,res)
            }catch (e: java.lang.Exception) {
                if (loadMore) pageIndex -= 1
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun getWordDetail(wordId: String?) {
        viewModelScope.launch {
            try {
                // The safe cast turns a body of any other type into null, and that null is then
                // published.
                wordDetailLiveData.value = dataConvert<WordSimpleEntity?>(ThesaurusApi.getWordDetail(wordId)) as? WordSimpleEntity?
                wordDetailLiveData.value.toString()
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun savePlan(
        dayWord: Int,
        sortType: Int,
        libConfigList: String
    ) {
        viewModelScope.launch {
            try {
                val res = ThesaurusApi.setSavePlan(
                    dayWord,
                    sortType,
                    libConfigList
                )
                // Unlike add2Collect, this publishes false for a null response or any status other
                // than 200, so observers see both outcomes.
                savePlanLiveData.value = res != null && res.status == 200
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun deleteDictionary(
       libraryId: String
    ) {
        viewModelScope.launch {
            try {
                val res = ThesaurusApi.deleteDictionary(
                    libraryId
                )
                // Follows the same true/false rule as savePlan: the value is true only for a
                // non-null response with status 200.
                deleteDictionaryData.value = res != null && res.status == 200
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun getLibraryCount(libraryId: String) {
        viewModelScope.launch {
            try {
                val res = ThesaurusApi.getLibraryCount(libraryId)
                // Any other status leaves libraryCountData unchanged.
                if (res.status == 200) {
                    libraryCountData.value = res.data
                }
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun setWordRecord(wordId: String?,exampleId: String) {
        viewModelScope.launch {
            try {
                // The response is ignored, and only an exception is reported.
                ThesaurusApi.setWordRecord(wordId,exampleId)
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun getWordHistory(loadMore: Boolean = false) {
        // A plain refresh resets to page 1, and each load-more advances by one before the request
        // is sent and goes back by one if it fails.
        historyPage =  if (loadMore) historyPage + 1 else 1
        viewModelScope.launch {
            try {
                val res = dataConvert<WordHistoryEntity?>(ThesaurusApi.getWordHistory(historyPage)) as WordHistoryEntity
                // Works like getCollectList: the page the server reports wins, and a null body or
                // pagination falls into the catch.
                historyPage = res?.pagination?.page!!
                historyListLiveData.value = Pair(loadMore,res)
            }catch (e: java.lang.Exception) {
                if (loadMore) historyPage -= 1
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }

    fun clearWordHistory() {
        viewModelScope.launch {
            try {
                ThesaurusApi.clearWordHistory()
                // True is set whenever the call returns without throwing, and the response status
                // is not checked.
                clearHistoryLiveData.value = true
            }catch (e: java.lang.Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: "+e.message)
            }
        }
    }
}
