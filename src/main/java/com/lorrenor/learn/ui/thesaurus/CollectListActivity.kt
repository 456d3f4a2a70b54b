/*
 * Shows the user's collected words as a paged list where each row can open the word's detail, open
 * the brush-words screen for that word, expand its explanation or be deleted. initView registers
 * the account listener, creates the two view models, then wires the list and the observers. Every
 * request (first page, further pages, detail, delete) shows the loading dialog, and the matching
 * observer dismisses it. List data and word detail come from ThesaurusViewModel, and delete
 * results come from BrushWordViewModel. A login reloads the list, and audio is stopped on pause
 * and released on destroy.
 */
package com.lorrenor.learn.ui.thesaurus

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.service.AccountListener
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.service.IAccountService
import com.lorrenor.learn.ui.brushwords.BrushWordViewModel
import com.lorrenor.learn.ui.brushwords.video.WordDetailPopupwindow
import com.lorrenor.learn.ui.thesaurus.adapter.CollectListAdapter
import com.lorrenor.learn.ui.thesaurus.data.response.CollectWordInfo
import com.lorrenor.learn.ui.thesaurus.dialog.DeleteDictionaryDialog
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.util.AudioPlayerManager
import com.lorrenor.learn.util.toast
import com.lorrenor.learn.weight.LoadMore
import kotlinx.android.synthetic.main.fragment_collect_list.*

@Route(path = "/app/collectList")
class CollectListActivity : BaseActivity(), AccountListener {

    override fun layoutResId(): Int {
        return R.layout.fragment_collect_list
    }

    var viewModel: ThesaurusViewModel? = null
    var brushWordViewModel: BrushWordViewModel? = null

    // Adapter position of the row whose delete is pending; the delete observer removes this
    // position, so a second confirmed delete before the first result arrives overwrites it.
    var mIndex = 0

    override fun initView() {

        showTitleName("收藏")

        // Paired with unregister in onDestroy, so onLogin can reload the list while this screen
        // exists.
        AccountService.register(this)

        // Both view models must be created before initObserve, because its safe calls would
        // otherwise register no observers at all.
        viewModel = ViewModelProvider(this).get(ThesaurusViewModel::class.java)
        brushWordViewModel = ViewModelProvider(this).get(BrushWordViewModel::class.java)

        initListView()
        initObserve()
    }

    private val collectListAdapter by lazy {
        CollectListAdapter()
    }

    private fun initListView() {
        // Only clicks on these child views reach the item child click listener below.
        collectListAdapter.addChildClickViewIds(
            R.id.tvExplain,
            R.id.ivHideExplain,
            R.id.ivCollect,
            R.id.ivDelete
        )
        rlvCollectList.adapter = collectListAdapter
        collectListAdapter.loadMoreModule.loadMoreView = LoadMore.getLoadMoreView()
        collectListAdapter.loadMoreModule.setOnLoadMoreListener {
            showLoadingDialog()
            // Passing true makes the emitted pair's first value true, which the list observer
            // treats as "append to existing rows".
            viewModel?.getCollectList(true)
        }

        collectListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItemOrNull(position) as? CollectWordInfo
            data?.let {
                when (view.id) {
                    R.id.ivCollect -> {
                        ARouter.getInstance().build("/app/brushWords")
                            .withString("word", it.word).withString("single", "true")
                            .navigation()
                    }
                    R.id.tvExplain -> {

                        showLoadingDialog()
                        viewModel?.getWordDetail(it.wordId)
                    }
                    R.id.ivHideExplain -> {
                        // Sets the flag and redraws just this row; how the adapter renders
                        // isSpread is decided in the adapter.
                        it.isSpread = true
                        adapter.notifyItemChanged(position)
                    }
                    R.id.ivDelete -> {

                        // Nothing is deleted until the dialog's confirm callback runs, and the row
                        // position is captured only then.
                        val dialog = DeleteDictionaryDialog.instance({ _ ->
                            showLoadingDialog()
                            mIndex = position
                            brushWordViewModel?.deleteCollect(it.wordId)

                        }, "是否删除收藏中的该单词?", "删除")
                        dialog.show(supportFragmentManager)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.stopAudio()
    }

    private fun initObserve() {
        viewModel?.collectListLiveData?.observe(this, Observer {
            dismissLoadingDialog()

            // A null or empty page shows the empty view and stops here, leaving the list's
            // visibility and contents unchanged.
            if (it == null || it.second.list == null || it.second.list.isEmpty()) {
                llNoCollect.visibility = View.VISIBLE
                return@Observer
            }

            rlvCollectList.visibility = View.VISIBLE
            llNoCollect.visibility = View.GONE

            // Appends for load-more pages and ends the loading state; otherwise the whole list is
            // replaced with this page.
            if (it.first) {
                collectListAdapter.addData(it.second.list)
                collectListAdapter.loadMoreModule.loadMoreComplete()
            } else {

                collectListAdapter.setNewInstance(it.second.list)
            }

            // Once the last page has arrived (for example page 3 of totalPage 3), further
            // load-more requests are stopped.
            if (it.second.pagination.page == it.second.pagination.totalPage) {
                collectListAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })

        viewModel?.wordDetailLiveData?.observe(this, Observer {

            dismissLoadingDialog()

            WordDetailPopupwindow(this, it, showCollect = false) {
            }.showPopWin()
        })

        brushWordViewModel?.deleteCollectLiveData?.observe(this, Observer {

            dismissLoadingDialog()
            // A null or false result only closes the loading dialog; the row stays in the list.
            if (it != true) return@Observer
            toast("删除成功")
            collectListAdapter.removeAt(mIndex)
            // Removing the last remaining row brings back the empty view.
            if (collectListAdapter.data.size == 0) {
                llNoCollect.visibility = View.VISIBLE
            }
        })
    }


    override fun requestData() {
        showLoadingDialog()
        // Called without the append flag, so the observer replaces the list with the fresh first
        // page.
        viewModel?.getCollectList()
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.release()
        AccountService.unregister(this)
    }

    override fun onLogin(sender: IAccountService, type: Int) {
        requestData()
    }

    override fun onUpdated(sender: IAccountService) {

    }

    override fun onLogout(sender: IAccountService) {
    }
}
