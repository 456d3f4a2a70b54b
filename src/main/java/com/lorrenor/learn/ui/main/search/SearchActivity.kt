/*
 * Runs the search screen. It first shows a paged search history and a horizontal hot-search list,
 * then swaps to paged results when the keyboard's search action fires. The ViewModel's LiveData
 * feeds the three adapters. For history and search, each pair's first value is a page flag: 0
 * replaces the list and any other value appends. The load-more callbacks pick history or search by
 * searchState, which hideHistory sets, and both are gated by the shared loadMoreEnabled flag. Item
 * taps from every adapter go through one onItemClick, which tells the items apart by their type.
 */
package com.lorrenor.learn.ui.main.search

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.base.ViewModelFactory
import com.lorrenor.learn.ui.main.data.reponse.HistoryList
import com.lorrenor.learn.ui.main.data.reponse.HotSearchEntity
import com.lorrenor.learn.ui.main.data.reponse.SearchEntity
import com.lorrenor.learn.ui.thesaurus.dialog.DeleteDictionaryDialog
import com.lorrenor.learn.util.toast
import com.lorrenor.learn.util.visibleEnable
import com.lorrenor.learn.weight.LoadMore
import com.lorrenor.learn.weight.RecyclerViewSpacesItemDecoration
import kotlinx.android.synthetic.main.activity_search.*

@Route(path = "/app/search")
class SearchActivity : BaseActivity(), OnItemClickListener {

    // 标识是否加载搜索(false:加载历史, true:加载搜索)
    private var searchState = false
    // Gate read by both load-more listeners. It is set false before and after clearing history so
    // the emptied list asks for no more pages, and any text change sets it true again.
    var loadMoreEnabled = true

    // Built through ViewModelFactory and scoped to this activity, so it keeps its state across
    // configuration changes.
    private val searchViewModel: SearchViewModel by viewModels { ViewModelFactory() }

    // Each adapter is created on first use, attached to its RecyclerView in an init*Rv method and
    // filled by the observers in initLiveData.
    private val mHistoryAdapter by lazy { HistoryAdapter() }
    private val mHotSearchAdapter by lazy { HotSearchAdapter() }
    private val mSearchAdapter by lazy { SearchAdapter() }

    override fun layoutResId(): Int = R.layout.activity_search

    // Focuses the field and shows its cursor so the user can type straight away.
    override fun initView() {
        editSearch.requestFocus()
        editSearch.isCursorVisible = true
        initSearchView()
        initHistoryRv()
        initSearchRv()
        initHotRv()
        initLiveData()
    }

    override fun requestData() {
        // Flag 0 asks for the first history page, which the observer uses to replace the list.
        searchViewModel.loadHistory(0)
    }

    private fun initLiveData() {
        with(searchViewModel) {
            // If pagination.page equals totalPage, no more pages are requested. For example, page
            // 3 of 3 calls loadMoreEnd, while page 2 of 3 leaves load-more open.
            historySearch.observe(this@SearchActivity, {
                if (it.first == 0) {
                    mHistoryAdapter.setNewInstance(it.second.list)
                } else {
                    mHistoryAdapter.run {
                        addData(it.second.list)
                        loadMoreModule.loadMoreComplete()
                    }
                }
                if (it.second.pagination.page == it.second.pagination.totalPage) {
                    mHistoryAdapter.loadMoreModule.loadMoreEnd(false)
                }
            })

            // Each emitted list is passed straight to setNewInstance, so hot searches are always
            // replaced, never appended.
            hotSearch.observe(this@SearchActivity, mHotSearchAdapter::setNewInstance)

            // Clearing the field hides the clear icon and the not-found view and restores focus.
            // Any edit, empty or not, re-enables load-more.
            editSearch.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrEmpty()) {
                        ivClearSearch.visibleEnable(false)
                        showEmptyView(false)
                        editSearch.requestFocus()
                        editSearch.isCursorVisible = true
                    } else {
                        ivClearSearch.visibleEnable(true)
                    }
                    loadMoreEnabled = true
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {}
            })

            // A null or empty result shows the not-found view whatever the page flag is. A first
            // page replaces the results and switches the screen into search mode through
            // hideHistory(true).
            searchResult.observe(this@SearchActivity, {
                dismissLoadingDialog()
                if (it.second == null || it.second?.isEmpty() == true) {
                    showEmptyView(true)
                } else {
                    if (it.first == 0) {
                        mSearchAdapter.setNewInstance(it.second)
                        hideHistory(true)
                    } else {
                        mSearchAdapter.run {
                            addData(it.second!!)
                            loadMoreModule.loadMoreComplete()
                        }
                    }
                    // A page shorter than the page size of 20 is the last one.
                    if (it.second!!.size < 20) mSearchAdapter.loadMoreModule.loadMoreEnd(false)
                }
            })

            // True means the history was cleared, so its list is hidden and load-more stays off.
            // False only shows a failure toast.
            emptySearch.observe(this@SearchActivity, {
                if (it) {
                    rvHistory.visibility = View.GONE
                    loadMoreEnabled = false
                } else {
                    toast(this@SearchActivity, "清空失败")
                }
            })
        }

    }

    // searchState changes together with the visible list, so loadMore requests more of whichever
    // list the user is scrolling.
    private fun hideHistory(hide: Boolean) {
        if (hide) {
            searchState = true
            llHistory.visibility = View.GONE
            rvHistory.visibility = View.GONE
            rvSearch.visibility = View.VISIBLE
        } else {
            searchState = false
            llHistory.visibility = View.VISIBLE
            rvHistory.visibility = View.VISIBLE
            rvSearch.visibility = View.GONE
        }
    }

    private fun showEmptyView(visibility: Boolean) {
        if (visibility) {
            // The current field text is put into the not-found message through the format string.
            tvNoFindKey.text =
                String.format(getString(R.string.search_no_find_key), editSearch.text.toString())
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    private fun initSearchView() {

        // Only the search action is consumed. Returning false for other actions leaves them to the
        // default handling.
        editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = editSearch.text.toString()
                // 1.是否为空
                if (TextUtils.isEmpty(searchKey)) {
                    toast(this, "请输入搜索内容")
                } else {
                    // 2.搜索请求
                    showLoadingDialog()
                    // After the request, the cursor moves to the end of the key, the
                    // clipboard-search hint is hidden and the keyboard closes.
                    actionSearch(searchKey)
                    editSearch.setSelection(searchKey.length)
                    tvShearPlateSearch.visibility = View.GONE
                    hideKeyBoard(false)
                    editSearch.isCursorVisible = false

                }
            }
            return@setOnEditorActionListener actionId == EditorInfo.IME_ACTION_SEARCH
        }

        editSearch.setOnClickListener { editSearch.isCursorVisible = true }
        ivClearSearch.setOnClickListener {
            editSearch.setText("")
        }

        tvCancel.setOnClickListener { finish() }
        // Clearing needs confirmation in a dialog. Load-more is turned off before the request so
        // that no history page arrives during the clear.
        ivEmptyHistory.setOnClickListener {
            val dialog =
                DeleteDictionaryDialog.instance(
                    {
                        loadMoreEnabled = false
                        searchViewModel.emptySearchHistory()
                    },
                    "确定清空搜索历史吗?",
                    "确定"
                )
            dialog.show(supportFragmentManager)
        }
    }

    private fun initHistoryRv() {
        val layoutManager = LinearLayoutManager(this)
        rvHistory.layoutManager = layoutManager
        rvHistory.setHasFixedSize(true)

        rvHistory.adapter = mHistoryAdapter
        mHistoryAdapter.run {
            loadMoreModule.loadMoreView = LoadMore.getLoadMoreView()
            // A value of 0 triggers load-more only when the last item is reached, not earlier.
            loadMoreModule.preLoadNumber = 0
            loadMoreModule.setOnLoadMoreListener {
                if (loadMoreEnabled) {
                    loadMore()
                }
            }
            setOnItemClickListener(this@SearchActivity)
        }
    }

    private fun initHotRv() {
        val layoutManager = LinearLayoutManager(this)
        // Hot words scroll sideways. The decoration's map adds 24 to the right of each item and 0
        // on every other side.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rcvHotSearch.layoutManager = layoutManager
        rcvHotSearch.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                hashMapOf(
                    "top_decoration" to 0,
                    "bottom_decoration" to 0,
                    "left_decoration" to 0,
                    "right_decoration" to 24
                )
            )
        )
        rcvHotSearch.setHasFixedSize(true)

        rcvHotSearch.adapter = mHotSearchAdapter
        mHotSearchAdapter.run {
            setOnItemClickListener(this@SearchActivity)
        }
    }

    private fun initSearchRv() {
        val layoutManager = LinearLayoutManager(this)
        rvSearch.layoutManager = layoutManager
        rvSearch.setHasFixedSize(true)

        rvSearch.adapter = mSearchAdapter
        mSearchAdapter.run {
            loadMoreModule.loadMoreView = LoadMore.getLoadMoreView()
            loadMoreModule.preLoadNumber = 0
            loadMoreModule.setOnLoadMoreListener {
                if (loadMoreEnabled) {
                    loadMore()
                }
            }
            setOnItemClickListener(this@SearchActivity)
        }
    }

    private fun loadMore() {
        // Flag 1 makes the observers append. In search mode, the next page uses whatever text is
        // in the field now.
        if (searchState) {
            val searchKey = editSearch.text.toString()
            searchViewModel.actionSearch(searchKey, 1)
        } else {
            searchViewModel.loadHistory(1)
        }
    }

    private fun actionSearch(searchKey: String) {
        // Writing the key back fills the field for history taps. It also fires the TextWatcher,
        // which re-enables load-more before flag 0 asks for a fresh first page.
        editSearch.setText(searchKey)
        searchViewModel.actionSearch(searchKey, 0)
    }

    fun hideKeyBoard(isData: Boolean) {
        // The decor view's window token closes the soft keyboard whichever view holds focus.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        editSearch.isCursorVisible = false
    }

    // All three adapters share this handler. Each item is cast against all three types and the
    // first match wins. A history item runs its text as a new search. A hot word opens the
    // brushWords route with single set to "false". A search result records the click by id before
    // opening the same route.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val historyItem = adapter.getItem(position) as? HistoryList
        val hotItem = adapter.getItem(position) as? HotSearchEntity
        val searchItem = adapter.getItem(position) as? SearchEntity
        if (historyItem != null) {
            hideKeyBoard(false)
            actionSearch(historyItem.text)
            editSearch.setSelection(historyItem.text.length)
        } else if (hotItem != null) {
            ARouter.getInstance().build("/app/brushWords")
                .withString("word", hotItem.word).withString("single", "false").navigation()
        } else if (searchItem != null) {
            searchViewModel.setWordClickRecord(searchItem.id.toString())
            ARouter.getInstance().build("/app/brushWords")
                .withString("word", searchItem.word).navigation()
        }
    }
}
