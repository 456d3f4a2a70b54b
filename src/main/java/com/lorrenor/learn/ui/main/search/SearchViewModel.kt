/*
 * Loads search history, hot words and search results from SearchApi and publishes them through
 * LiveData for the search screen, and also clears history and records word clicks. Each public
 * method launches a coroutine in viewModelScope. History and result requests keep separate page
 * counters, reset to 1 when loadMore is 0 and advanced otherwise. The loadMore flag travels with
 * each published Pair so observers can tell a first page from an appended one. On an exception
 * nothing is published; its message, if any, is posted to the EventBus as AppEvent.HttpState and
 * logged.
 */
package com.lorrenor.learn.ui.main.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrenor.learn.base.BaseViewModel
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.ui.main.data.SearchApi
import com.lorrenor.learn.ui.main.data.reponse.HotSearchEntity
import com.lorrenor.learn.ui.main.data.reponse.SearchEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SearchViewModel : BaseViewModel() {
    /**
     * First is the loadMore flag given to actionSearch; second is the result page, or null when
     * the reply had no usable data.
     */
    var searchResult = MutableLiveData<Pair<Int, ArrayList<SearchEntity>?>>()
    /**
     * First is the loadMore flag given to loadHistory; second is that page's history data.
     */
    var historySearch = MutableLiveData<Pair<Int, SearchEntity>>()
    var hotSearch = MutableLiveData<ArrayList<HotSearchEntity>>()
    /**
     * True only when clearing history returned status 200.
     */
    var emptySearch = MutableLiveData<Boolean>()

    private var historyPage = 1
    private var searchDataPage = 1

    fun loadHistory(loadMore: Int) {
        // Example: calls with 0, 1, 1 request pages 1, 2, 3; any nonzero value counts as loading
        // more. The counter moves before the request, so it advances even if the request then
        // fails.
        historyPage = if (loadMore == 0) 1 else historyPage + 1
        viewModelScope.launch {
            try {
                //历史
                val historyDeferred = viewModelScope.async {
                    SearchApi.searchHistory(historyPage)
                }
                //热点
                val hotDeferred = viewModelScope.async {
                    SearchApi.getHotSearchList()
                }

                // Both requests already run concurrently; if either throws, the catch drops both
                // results. They are not children of this coroutine, so a failure reaches the catch
                // through await instead of failing the coroutine.
                val historyRes = historyDeferred.await()
                val hotRes = hotDeferred.await()
                // Each reply is checked on its own, so an unsuccessful history reply still lets
                // hot words be published.
                if (historyRes.success()) {
                    historyRes.data?.let {
                        historySearch.value = Pair(loadMore, it)
                    }
                }
                if (hotRes.success()) {
                    hotSearch.value = hotRes.data
                }

            } catch (e: Exception) {
                // An exception with a null message is only logged, not posted.
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun actionSearch(searchWord: String, loadMore: Int) {
        searchDataPage = if (loadMore == 0) 1 else searchDataPage + 1
        viewModelScope.launch {
            try {
                val result = SearchApi.searchResult(searchWord, searchDataPage)
                // Only a 200 status with non-null data publishes a list; any other reply publishes
                // null, which ends the wait with the empty view.
                if (result.status == 200) {
                    result.data?.let {
                        searchResult.value = Pair(loadMore, it)
                    }
                }
                if (result.status != 200 || result.data == null) {
                    searchResult.value = Pair(loadMore, null)
                }
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun emptySearchHistory() {
        viewModelScope.launch {
            try {
                val result = SearchApi.setEmptySearchHistory()
                // A non-200 reply publishes false rather than nothing, so observers get an answer
                // either way.
                emptySearch.value = (result.status == 200)
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    fun setWordClickRecord(wordId: String) {
        viewModelScope.launch {
            try {
                // The reply is ignored and no LiveData is updated.
                SearchApi.setWordClickRecord(wordId)
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

}
