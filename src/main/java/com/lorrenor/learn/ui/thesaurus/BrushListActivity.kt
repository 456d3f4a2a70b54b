/*
 * Shows a paged list of previously brushed words and reacts to row taps, the title clear button
 * and account logins. initView registers with AccountService, creates the view model, then wires
 * the adapter and the LiveData observers. requestData and the load-more listener request history
 * pages, and the history observer chooses between appending, replacing and the empty view. A
 * confirmed clear triggers a fresh history request, and onDestroy releases the audio player and
 * unregisters the listener.
 */
package com.lorrenor.learn.ui.thesaurus

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.service.AccountListener
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.service.IAccountService
import com.lorrenor.learn.ui.brushwords.video.WordDetailPopupwindow
import com.lorrenor.learn.ui.thesaurus.adapter.HistoryListAdapter
import com.lorrenor.learn.ui.thesaurus.data.response.WordHistoryInfo
import com.lorrenor.learn.ui.thesaurus.dialog.DeleteDictionaryDialog
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.util.AudioPlayerManager
import com.lorrenor.learn.weight.LoadMore
import kotlinx.android.synthetic.main.fragment_history_list.*

/**
 * 已刷单词
 */
@Route(path = "/app/brushList")
class BrushListActivity : BaseActivity(), AccountListener {

    // Set in initView; every use goes through ?., so any call made before then does nothing.
    private var viewModel: ThesaurusViewModel? = null

    private var mIndex: Int = 0

    private val historyListAdapter: HistoryListAdapter by lazy {
        HistoryListAdapter()
    }

    override fun layoutResId(): Int = R.layout.fragment_history_list

    override fun initView() {
        showTitleName("已刷")
        setRightIv(R.drawable.icon_clear)
        // Paired with unregister in onDestroy; while registered, onLogin reloads the history.
        AccountService.register(this)
        viewModel = ViewModelProvider(this)[ThesaurusViewModel::class.java]
        // Observers are attached after the view model is created, because initObserve reaches the
        // LiveData through viewModel.
        initListView()
        initObserve()
    }

    private fun initListView() {
        historyListAdapter.addChildClickViewIds(
            R.id.tvExplain,
            R.id.ivHideExplain,
            R.id.tvSpellStart
        )
        rlvHistoryList.adapter = historyListAdapter
        historyListAdapter.loadMoreModule.loadMoreView = LoadMore.getLoadMoreView()
        historyListAdapter.loadMoreModule.setOnLoadMoreListener {
            showLoadingDialog()
            // Load-more passes true, while requestData and the clear observer call getWordHistory
            // without an argument.
            viewModel?.getWordHistory(true)
        }
        historyListAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.getItemOrNull(position)?.let {
                if (it is WordHistoryInfo) {
                    when (view.id) {
                        R.id.tvSpellStart -> {
                            // Opens the brushing screen for this one word only, passing "single"
                            // as the string "true".
                            ARouter.getInstance()
                                .build("/app/brushWords")
                                .withString("word", it.word)
                                .withString("single", "true")
                                .navigation()
                        }

                        R.id.tvExplain -> {
                            showLoadingDialog()
                            // The popup is opened by the wordDetailLiveData observer, which also
                            // dismisses this loading dialog.
                            viewModel?.getWordDetail(it.wordId)
                        }

                        R.id.ivHideExplain -> {
                            // Sets isSpread on the item and rebinds only this row.
                            it.isSpread = true
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    private fun initObserve() {
        // Each result is a pair: first marks a load-more page to append, and second carries the
        // list and its pagination.
        viewModel?.historyListLiveData?.observe(this) { result ->
            dismissLoadingDialog()
            result?.run {
                if (this.second.list?.isNotEmpty() == true) {
                    llNoHistory.visibility = View.GONE
                    rlvHistoryList.visibility = View.VISIBLE
                    if (this.first) {
                        historyListAdapter.addData(this.second.list!!)
                        historyListAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        historyListAdapter.setNewInstance(this.second.list)
                    }
                    // For example, page 3 of a totalPage of 3 ends loading more, and passing true
                    // hides the end-of-list footer.
                    if (this.second.pagination.page == this.second.pagination.totalPage)
                        historyListAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    rlvHistoryList.visibility = View.GONE
                    llNoHistory.visibility = View.VISIBLE
                }
            } ?: run {
                rlvHistoryList.visibility = View.GONE
                llNoHistory.visibility = View.VISIBLE
            }
        }
        viewModel?.wordDetailLiveData?.observe(this) {
            dismissLoadingDialog()
            // The trailing callback is empty, so closing the popup triggers nothing here.
            WordDetailPopupwindow(this, it, false) {

            }.showPopWin()
        }
        viewModel?.clearHistoryLiveData?.observe(this) {
            // Once history is cleared, the list is reloaded without showing a loading dialog.
            viewModel?.getWordHistory()
        }
    }

    override fun setTitleRightIvClick(v: View?) {
        super.setTitleRightIvClick(v)
        // Only confirming the dialog runs clearWordHistory, and the observer above then refreshes
        // the list.
        DeleteDictionaryDialog.instance({
            viewModel?.clearWordHistory()
        }, "是否要清空所有已刷过的单词?", "清空 ").show(this@BrushListActivity.supportFragmentManager)
    }

    override fun requestData() {
        showLoadingDialog()
        viewModel?.getWordHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared audio player when this screen is destroyed.
        AudioPlayerManager.release()
        AccountService.unregister(this)
    }

    /**
     * When current account is logged in, this method will be called.
     *
     * @param sender current account service instance.
     * @param type   Login type.
     */
    override fun onLogin(sender: IAccountService, type: Int) {
        requestData()
    }

    // Logging out leaves the current list on screen unchanged.
    override fun onLogout(sender: IAccountService) {
    }

    /**
     * When current account entity is updated, this method will be called.
     *
     * @param sender current account service instance.
     */
    override fun onUpdated(sender: IAccountService) {
    }
}
