/*
 * Lists the user's own word libraries. It first fills the adapter from a cached list read through
 * SpUtil, then replaces it with whatever the view model publishes on libraryTabListLiveData. A
 * fresh getMyLibraryList fetch is triggered by requestData, by login or logout reported from
 * AccountService, and by an AppEvent.addLibrary event on the main thread. The account listener is
 * registered in initView and removed in onDestroy.
 */
package com.lorrenor.learn.ui.thesaurus

import androidx.lifecycle.ViewModelProvider
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseFragment
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountListener
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.service.IAccountService
import com.lorrenor.learn.ui.thesaurus.adapter.MineLibraryListAdapter
import com.lorrenor.learn.ui.thesaurus.data.response.ThesaurusTabInfo
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.util.SpUtil
import kotlinx.android.synthetic.main.fragment_mine_thesaurus.view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineThesaurusFragment : BaseFragment(), AccountListener {
    /**
     * Set in initView, so a requestData or listener callback that runs earlier does nothing.
     */
    private var thesaurusViewModel: ThesaurusViewModel? = null
    private val mineLibraryAdapter by lazy {   MineLibraryListAdapter() }

    override fun layoutResId(): Int {
        return R.layout.fragment_mine_thesaurus
    }

    /**
     * Returning true opts into the base class's EventBus handling, which addLibrary relies on.
     */
    override fun needEventBus(): Boolean {
        return true
    }

    override fun initView() {
        AccountService.register(this)
        thesaurusViewModel = ViewModelProvider(this)[ThesaurusViewModel::class.java]
        // requireView means initView must run only after the fragment's view exists.
        requireView().rlvMyThesaurus.adapter = mineLibraryAdapter
        thesaurusViewModel?.apply {
            libraryTabListLiveData?.observe(this@MineThesaurusFragment, { tabList ->
                mineLibraryAdapter.setNewInstance(tabList)
            })
        }

        // Cached list under the key "theasurus"; if it is null or empty, the adapter stays empty
        // until the LiveData delivers.
        val list  =  SpUtil.getInstance()?.getDataList<ThesaurusTabInfo>("theasurus",ThesaurusTabInfo::class.java);
        if (list != null && list.size != 0){
            mineLibraryAdapter.setNewInstance(list as ArrayList<ThesaurusTabInfo>)
        }
    }

    override fun requestData() {
        thesaurusViewModel?.getMyLibraryList()
    }


    /**
     * Account updates trigger no refresh; only login and logout do.
     */
    override fun onUpdated(sender: IAccountService) {
    }

    override fun onLogin(sender: IAccountService, type: Int) {
        thesaurusViewModel?.getMyLibraryList()
    }

    override fun onLogout(sender: IAccountService) {
        thesaurusViewModel?.getMyLibraryList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addLibrary(event: AppEvent.addLibrary) {
        thesaurusViewModel?.getMyLibraryList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        AccountService.unregister(this);
    }

}
