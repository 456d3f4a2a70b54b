/*
 * Shows the user's current word-study libraries and keeps that list in step with the server and
 * account changes. initView connects the adapter to ThesaurusViewModel live data and first fills
 * it from a list saved locally under "brushWord". requestData, login, logout and addLibrary events
 * with add set to true all reload the list through getCurrentWordList. A confirmed delete stores
 * the row position in mIndex, and the deleteDictionaryData observer later removes that row and
 * posts an addLibrary event.
 */
package com.lorrenor.learn.ui.thesaurus

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseFragment
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountListener
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.service.IAccountService
import com.lorrenor.learn.ui.thesaurus.adapter.LibraryCurrentListAdapter
import com.lorrenor.learn.ui.thesaurus.data.response.LibraryInfo
import com.lorrenor.learn.ui.thesaurus.data.response.LibrarySimpleInfo
import com.lorrenor.learn.ui.thesaurus.dialog.DeleteDictionaryDialog
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.util.CommonItemDecoration
import com.lorrenor.learn.util.SpUtil
import com.lorrenor.learn.util.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrushWordsListFragment : BaseFragment(), AccountListener {

    private val currentBrushListAdapter by lazy { LibraryCurrentListAdapter() }
    var viewModel: ThesaurusViewModel? = null
    /**
     * Row position saved when a delete is confirmed; the deleteDictionaryData observer reads it to
     * choose which row to remove.
     */
    var mIndex = 0

    override fun initView() {
        // Registered here and unregistered in onDestroy, so login and logout reload the list while
        // the fragment exists.
        AccountService.register(this)
        viewModel = ViewModelProvider(this)[ThesaurusViewModel::class.java]
        //当前词库列表
        requireView().findViewById<RecyclerView>(R.id.rlvCurrentWordList).adapter =
            currentBrushListAdapter
        requireView().findViewById<RecyclerView>(R.id.rlvCurrentWordList).addItemDecoration(
            CommonItemDecoration.Builder(requireActivity()).setColorResource(R.color.color_1A002945)
                .setHorizontal(resources.getDimensionPixelOffset(R.dimen.dp_1))
                .setShowLastLine(false).build()
        )
        // Each fetched result replaces the whole adapter list, including any list shown from local
        // storage.
        viewModel?.currentBrushLiveData?.observe(this){
            currentBrushListAdapter.setNewInstance(it)
        }
        currentBrushListAdapter.addChildClickViewIds(R.id.ivDelWord, R.id.clCurrentLibrary)
        currentBrushListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as LibrarySimpleInfo
            when (view.id) {
                R.id.ivDelWord -> {
                    val deleteDictionaryDialog = DeleteDictionaryDialog.instance({
                        // The position is stored only when the user confirms in the dialog, not
                        // when the dialog opens.
                        mIndex = position
                        viewModel?.deleteDictionary(data.id)
                    }, "是否删除该词库？", "删除")
                    deleteDictionaryDialog.show(childFragmentManager)
                }
                else -> {
                    // Tapping an item of type 1 does nothing; any other type opens the library
                    // detail screen with its id and a LibraryInfo copy.
                    if (data.type != 1) {
                        val libraryInfo = LibraryInfo(
                            data.id,
                            data.name,
                            "",
                            data.type,
                            data.description,
                            data.wordCount,
                            data.exampleCount,
                            data.isAdd,
                            data.coverUrl
                        )
                        ARouter.getInstance().build("/app/libraryDetail")
                            .withString("libraryId", data.id)
                            .withSerializable("libraryInfo", libraryInfo).navigation()
                    }
                }
            }
        }
        viewModel?.deleteDictionaryData?.observe(this){
            // Null or false leaves the list unchanged, so a failed delete removes no row.
            if (it != true) return@observe
            toast("删除成功")
            currentBrushListAdapter.removeAt(mIndex)
            // This event has add set to false, so this fragment's own addLibrary handler does not
            // reload after its own delete.
            EventBus.getDefault().post(AppEvent.addLibrary(false))
        }
        val dataList =
            SpUtil.getInstance()?.getDataList("brushWord", LibrarySimpleInfo::class.java)
        // The saved list is shown only when it is non-empty, and stays until a fetch result
        // replaces it.
        if (dataList != null && dataList.size != 0) {
            currentBrushListAdapter.setNewInstance(dataList as ArrayList<LibrarySimpleInfo>)
        }
    }

    override fun requestData() {
        //当前词库
        viewModel?.getCurrentWordList()
    }

    override fun onLogin(sender: IAccountService, from: Int) {
        viewModel?.getCurrentWordList()
    }

    override fun onLogout(sender: IAccountService) {
        viewModel?.getCurrentWordList()
    }

    override fun onUpdated(sender: IAccountService) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addLibrary(event: AppEvent.addLibrary) {
        // Only events with add set to true trigger a reload.
        if (event.add) {
            viewModel?.getCurrentWordList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountService.unregister(this)
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_current_words
    }

    override fun needEventBus(): Boolean {
        return true
    }
}
