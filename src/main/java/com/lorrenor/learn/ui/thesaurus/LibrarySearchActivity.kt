/*
 * Shows a search screen for word libraries. On start it asks the view model for results with an
 * empty keyword, and each keyboard search action with non-empty text shows a loading dialog and
 * requests results for that keyword. Results come back through the librarySearchListData observer,
 * which dismisses the dialog and either shows the empty view or gives the list to the adapter.
 * Tapping a result opens the library detail route with the item's id and the item itself. initView
 * must create the view model before the observer and the search listener are set up, because both
 * reach it through the nullable field.
 */
package com.lorrenor.learn.ui.thesaurus

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.ui.thesaurus.adapter.LibrarySearchAdapter
import com.lorrenor.learn.ui.thesaurus.data.response.LibraryInfo
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.util.toast
import kotlinx.android.synthetic.main.activity_library_search.*

@Route(path = "/app/librarySearch")
class LibrarySearchActivity : BaseActivity(), OnItemClickListener {

    // Created on first use; this single adapter is attached to the RecyclerView and receives every
    // new result list.
    private val searchAdapter by lazy { LibrarySearchAdapter() }
    // Assigned in initView; every call goes through ?. so nothing happens if it is still null.
    private var viewModel: ThesaurusViewModel? = null;

    override fun initView() {
        showTitleName("搜索词库")
        ARouter.getInstance().inject(this)
        editSearch.isCursorVisible = true
        viewModel = ViewModelProvider(this)[ThesaurusViewModel::class.java]
        initCancel()
        initSearchObserve()
        initSearchView()
        // Initial request with an empty keyword; unlike typed searches, no loading dialog is shown
        // first.
        viewModel?.searchLibraryList("")
    }

    private fun initCancel() {
        tvCancel.setOnClickListener {
            finish()
        }
    }

    private fun initSearchObserve() {
        viewModel?.apply {
            // librarySearchListData is nullable; if it is null no observer is attached and results
            // never reach the screen.
            librarySearchListData?.observe(this@LibrarySearchActivity, { libraryList ->
                dismissLoadingDialog()
                if (libraryList.isEmpty() || libraryList.size == 0) {
                    // On an empty result the adapter keeps its previous list; it is only hidden
                    // behind the empty view.
                    showEmptyView(true)
                } else {
                    showEmptyView(false)
                    // setNewInstance replaces the whole list rather than appending, so each search
                    // shows only its own results.
                    searchAdapter.setNewInstance(libraryList)
                    // Tells the adapter's load-more module that loading has finished.
                    searchAdapter.loadMoreModule.loadMoreComplete()
                }
            })
        }

    }

    private fun initSearchView() {
        rvSearch.run {
            layoutManager = LinearLayoutManager(this@LibrarySearchActivity)
            setHasFixedSize(true)
        }

        rvSearch.adapter = searchAdapter
        searchAdapter.setOnItemClickListener(this)

        editSearch.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the keyboard's search action is handled; returning false for other
                    // actions leaves them to default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val keyword = editSearch.text.toString()

                        // TextUtils.isEmpty only rejects empty text, so a keyword of just spaces
                        // is still sent.
                        if (TextUtils.isEmpty(keyword)) {
                            toast("请输入搜索内容")
                            return true
                        }
                        showLoadingDialog()
                        viewModel?.searchLibraryList(keyword);
                        editSearch.setSelection(keyword.length)
                        hideKeyBoard(false)
                        editSearch.isCursorVisible = false;
                        return true
                    }
                    return false
                }
            }
        )
    }

    /**
     * 显示空页面
     */
    private fun showEmptyView(visibility: Boolean) {
        if (visibility) {
            // Uses the field's text at the moment the result arrives, not necessarily the keyword
            // that was sent.
            tvNoFindKey.text = String.format(
                getString(R.string.search_no_find_key),
                editSearch.text.toString()
            )
            emptyView.visibility = View.VISIBLE
            rvSearch.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            rvSearch.visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyBoard(isData: Boolean) {
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's window token hides the keyboard no matter which view holds focus.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        editSearch.isCursorVisible = false
    }

    override fun layoutResId(): Int {
        return R.layout.activity_library_search
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem returns an untyped item; the is-check filters out other types and smart-casts
        // data for the navigation below.
        val data = adapter.getItem(position)
        if (data is LibraryInfo) {

            // Sends both the id string and the whole item as a Serializable extra to the detail
            // route.
            ARouter.getInstance()
                .build("/app/libraryDetail")
                .withString("libraryId",data.id)
                .withSerializable("libraryInfo",data)
                .navigation()
        }
    }
}
