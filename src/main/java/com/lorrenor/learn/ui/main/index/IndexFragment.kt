/*
 * Runs the home screen: a RecyclerView fed by IndexAdapter, plus the avatar, search and
 * collapsing-title header behaviour. In initView it registers as an account listener. If cached
 * discover JSON exists in SpUtils.mainCache, it first shows a list rebuilt from the cached titles,
 * recommend block and discover words. requestData later replaces that list with whatever
 * IndexViewModel emits. After a payment event, it snapshots the account and keeps re-requesting
 * user info while memberDays is unchanged. onDestroy removes the account listener registered in
 * initView.
 */
package com.lorrenor.learn.ui.main.index

import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseFragment
import com.lorrenor.learn.base.ViewModelFactory
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountListener
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.service.IAccountService
import com.lorrenor.learn.ui.QuickMultipleEntity
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.ui.main.data.Title
import com.lorrenor.learn.ui.main.data.reponse.WordData
import com.lorrenor.learn.ui.main.data.reponse.WordDataList
import com.lorrenor.learn.util.JsonUtil
import com.lorrenor.learn.util.RouterUtil
import com.lorrenor.learn.util.SystemUtils
import com.lorrenor.learn.util.toast
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.lorrenor.learn.util.SpUtils

import android.os.Handler

class IndexFragment: BaseFragment(), OnItemClickListener, AccountListener {
    /**
     * Lazy, so one adapter instance serves both the cached list from initView and later view-model
     * data.
     */
    private val adapter by lazy { IndexAdapter() }

    override fun layoutResId(): Int {
        return R.layout.fragment_index
    }

    override fun needEventBus(): Boolean {
        return true
    }

    internal val indexViewModel: IndexViewModel by viewModels { ViewModelFactory() }
    /**
     * Snapshot taken when a payment succeeds. While it is null, the userInfo observer ignores
     * every update.
     */
    var accountInfo: UserInfo? = null

    override fun initView() {
        AccountService.register(this)
        initRv()
        val discoverJson = SpUtils.mainCache.discover
        // The cache is used only when the discover JSON is non-empty. The order is: recommend
        // title, recommend block, discover title, then one cell per discover word.
        if (!discoverJson.isNullOrEmpty()) {
            val list = ArrayList<QuickMultipleEntity>()
            list.add(recommendTitle)
            list.add(recommendList)
            list.add(discoverTitle)
            list.addAll(discoverList.list)
            adapter.setNewInstance(list)
        }
        requireView().findViewById<QMUIRadiusImageView2>(R.id.ivAvatar).setOnClickListener {
            // The login route opens when isAnonymousLogin() returns false; the user-info route
            // opens when it returns true.
            if (!AccountService.isAnonymousLogin()) {
                RouterUtil.navigation("/app/login")
            } else {
                RouterUtil.navigation("/app/userInfo")
            }
        }
        requireView().findViewById<TextView>(R.id.tvSearch).setOnClickListener {
            // Search opens only with a network connection; otherwise the tap does nothing.
            if(SystemUtils.isNetworkConnected()) {
                RouterUtil.navigation("/app/search")
            }
        }
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so alpha measures collapse in units of 48 dp. For example, at 2 px
                // per dp, an offset of -96 gives 96/96 = 1, and the title shows. Anything less
                // stays gone.
                val alpha = -verticalOffset.toFloat() / QMUIDisplayHelper.dpToPx(48)
                requireView().findViewById<TextView>(R.id.tvTitle).visibility = if (alpha >= 1) View.VISIBLE else View.GONE
            }
        })
    }

    private fun initRv() {
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        // Item clicks are routed back to onItemClick on this fragment.
        adapter.setOnItemClickListener(this)
    }

    override fun requestData() {
        // Every emission replaces the whole list, including any cached one from initView, and
        // dismisses the loading dialog.
        indexViewModel.data.observe(this) {
            dismissLoadingDialog()
            adapter.setNewInstance(it)
        }
        indexViewModel.requestData()
        // Once accountInfo is set, each emission whose memberDays still equals the snapshot's
        // schedules another getUserInfo one second later. The repeat stops as soon as memberDays
        // differs.
        indexViewModel.userInfo.observe(this) {
            if (accountInfo == null) {
                return@observe
            }
            if (accountInfo?.memberDays != it.memberDays) {
                return@observe
            }
            if (accountInfo != null) {
                Handler().postDelayed({
                    indexViewModel.getUserInfo()
                }, 1000)
            }
        }
    }

    /**
     * Each getter re-reads and re-parses its cached JSON on every access, so each call yields new
     * objects.
     */
    private val recommendTitle: Title
        get() = JsonUtil.fromJson(SpUtils.mainCache.title1, Title::class.java) as Title

    private val discoverTitle: Title
        get() = JsonUtil.fromJson(SpUtils.mainCache.title2, Title::class.java) as Title

    private val recommendList: WordDataList
        get() {
            val wordDataList = JsonUtil.fromJson(SpUtils.mainCache.recommend, WordDataList::class.java) as WordDataList
            // Tagging the block as RECOMMEND makes IndexAdapter bind it as the nested word grid.
            wordDataList.itemType = QuickMultipleEntity.RECOMMEND
            return wordDataList
        }

    private val discoverList: WordDataList
        get() {
            val wordDataList = JsonUtil.fromJson(SpUtils.mainCache.discover, WordDataList::class.java) as WordDataList
            for (data in wordDataList.list) {
                // Each cached word is tagged DISCOVER so it gets the discover cell and the
                // discover click handling.
                data.itemType = QuickMultipleEntity.DISCOVER
            }
            return wordDataList
        }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only WordData rows react to clicks; titles and the recommend block fall through here.
        val wordData = adapter.getItem(position) as? WordData ?: return
        if (wordData.itemType == QuickMultipleEntity.DISCOVER) {
            ARouter.getInstance().build("/app/brushWords")
                .withString("word", wordData.getContent())
                .withString("single", "false")
                .navigation()
        }
        if (wordData.itemType == QuickMultipleEntity.FEEDBACK) {
            // Copies a fixed string to the clipboard and shows a toast. It returns silently when
            // the fragment has no context.
            SystemUtils.setClipboardContent(context ?: return,"123456789")
            toast("群号已经复制，请打开QQ加入粉丝群")
        }
    }

    override fun onLogin(sender: IAccountService, type: Int) {
    }

    /**
     * Only logout has an effect: the avatar is reset to the default image. The login and update
     * callbacks do nothing.
     */
    override fun onLogout(sender: IAccountService) {
        requireView().findViewById<QMUIRadiusImageView2>(R.id.ivAvatar).setImageResource(R.drawable.icon_default_avatar)
    }

    override fun onUpdated(sender: IAccountService) {

    }

    /**
     * Pairs with the register call in initView so the service stops calling this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        AccountService.unregister(this)
    }

    /**
     * Runs on the main thread. Setting accountInfo first enables the userInfo observer;
     * getUserInfo then starts the first request that the observer compares against the snapshot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: AppEvent.PaySuccessEvent) {
        accountInfo = AccountService.accountInfo()!!
        indexViewModel.getUserInfo()
    }
}
