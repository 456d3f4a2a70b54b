/*
 * Shows the example videos for one word: a ViewPager2 pages through the examples, a one-row grid
 * of seek bars mirrors each example's playback progress, and side buttons switch play mode,
 * subtitles, speed, favourites and links. initView wires the view models, observers and click
 * handlers and registers a network callback; requestData reads the BrushWordInfo argument and
 * builds the bars and pager. EventBus events then drive it: PlayEvent moves the pager,
 * VideoProgressEntity fills the bar of the visible page, and VideoStateChangeEvent reapplies the
 * subtitle and speed settings. currentPosition is the index shared by the pager, the bars and the
 * link handlers.
 */
package com.lorrenor.learn.ui.brushwords

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseFragment
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.brushwords.data.response.BrushWordInfo
import com.lorrenor.learn.ui.brushwords.data.response.VideoProgressQuickAdapter
import com.lorrenor.learn.ui.brushwords.data.response.VideoProgressEntity
import com.lorrenor.learn.ui.brushwords.data.response.VideoStateChangeEvent
import com.lorrenor.learn.ui.brushwords.data.response.WordSimpleEntity
import com.lorrenor.learn.ui.brushwords.video.LoopPlayMode
import com.lorrenor.learn.ui.brushwords.video.OrderPlayMode
import com.lorrenor.learn.ui.brushwords.video.PlayEvent
import com.lorrenor.learn.ui.brushwords.video.PlayMode
import com.lorrenor.learn.ui.brushwords.video.VideoPlayerManager
import com.lorrenor.learn.ui.brushwords.video.WordDetailPopupwindow
import com.lorrenor.learn.ui.main.user.NoEvent
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.util.toast
import com.lorrenor.learn.weight.MarqueeTextViewNew
import com.lorrenor.learn.weight.RecyclerViewSpacesItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lorrenor.learn.util.SpUtils

class VerticalItemFragment : BaseFragment() {


    /**
     * Index of the last example, that is the list size minus one, so 5 examples give 4 and a null
     * list gives -1.
     */
    private var totalCount = 0
    /**
     * Index of the selected pager page; set to 0 in requestData, then written only by
     * onPageSelected.
     */
    private var currentPosition = 0
    var mIsCycle = false   //是否循环播放该片段
    internal var thesaurusViewModel: ThesaurusViewModel? = null
    private var single: String? = null  //页面来源
    internal var brushWordInfo: BrushWordInfo? = null
    /**
     * Filled by the word detail observer; its collection flag is then set to 1 or 0 by the collect
     * and delete-collect observers.
     */
    internal var wordDetails: WordSimpleEntity? = null
    internal var brushWordViewModel: BrushWordViewModel? = null
    /**
     * Reached here only through safe calls, so while it is null the collect results update
     * wordDetails but no popup.
     */
    var mPop: WordDetailPopupwindow? = null
    private val LEFT_TO_RIGHT = 1
    private val RIGHT_TO_LEFT = 2
    /**
     * Index of the last progress bar whose click got past the lock check.
     */
    var mClickView: Int = 0
    /**
     * One entry per example, in pager order, so mProgressList[currentPosition] is the bar of the
     * visible video.
     */
    private var mProgressList: ArrayList<VideoProgressEntity> = ArrayList()
    override fun layoutResId(): Int {
        return R.layout.fragment_item_video_player_view
    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun initView() {
        thesaurusViewModel = ViewModelProvider(this).get(ThesaurusViewModel::class.java)
        brushWordViewModel = ViewModelProvider(this).get(BrushWordViewModel::class.java)
        // Each detail result replaces wordDetails and rebuilds the explanation text.
        thesaurusViewModel?.wordDetailLiveData?.observe(this) {
            wordDetails = it
            initExplain()
        }

        brushWordViewModel?.collectLiveData?.observe(this) {
            dismissLoadingDialog()
            // A false result only closes the loading dialog; the collection flag and the popup
            // keep their state.
            if (!it) return@observe
            toast(this@VerticalItemFragment, "收藏成功")
            wordDetails?.collection = 1
            mPop?.collectWord(true)
        }
        //删除收藏
        brushWordViewModel?.deleteCollectLiveData?.observe(this
        ) {
            dismissLoadingDialog()
            if (!it) return@observe
            toast(this@VerticalItemFragment, "取消收藏成功")
            wordDetails?.collection = 0
            mPop?.deleteCollect(true)
        }

        // The exit icon is shown, and below given a finish handler, only when the host is
        // BrushWordsActivity.
        if (context is BrushWordsActivity) {
            requireView().findViewById<ImageView>(R.id.ivExitPage).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivExitPage).visibility = View.GONE

        }
        if (context is BrushWordsActivity) {
            requireView().findViewById<ImageView>(R.id.ivExitPage).setOnClickListener {
                (context as BrushWordsActivity).finish()
            }
        }
        registerNetChangeCallback()
        initListener()
    }

    fun initExplain() {

        // A null account or config also fails this test, so the explanation is cleared and hidden
        // unless showDefined is exactly 1.
        if (AccountService.accountInfo()?.userConfig?.showDefined != 1L) {
            requireView().findViewById<TextView>(R.id.tvWordExplainText).text = ""
            requireView().findViewById<TextView>(R.id.tvWordExplainText).visibility = View.GONE
            return
        }
        var showText = ""
        wordDetails?.let {
            // Each word class gives one line: its typeShort, then each "cn" definition followed by
            // ";", cut to 20 characters; for example "n." with "苹果;苹果树;" stays "n.苹果;苹果树;" (9
            // characters), while a 25-character line keeps its first 20.
            it.wordClassList?.forEach { wordClass ->
                var showExplainText = wordClass.typeShort.toString()
                wordClass?.wordDefinitionList?.forEach { wordExplain ->
                    if (wordExplain.language == "cn") {
                        showExplainText += wordExplain.content + ";"
                    }
                }
                val tlength = if (showExplainText.length > 20) {
                    20
                } else {
                    showExplainText.length
                }
                showExplainText = showExplainText.substring(0, tlength)
                showText += showExplainText + "\n"
            }
        }
        // Every line ends in "\n", and the text is empty when wordDetails or its class list is
        // null.
        requireView().findViewById<TextView>(R.id.tvWordExplainText).text = showText

        requireView().findViewById<TextView>(R.id.tvWordExplainText).visibility = View.VISIBLE
    }

    private fun initAdapter() {
        // The list must be non-null and non-empty. Each example gets a bar with max 100 and
        // progress 0, and the count becomes the grid span count, which GridLayoutManager requires
        // to be at least 1. A refresh rebuilds the rows instead of appending to them.
        mProgressList.clear()
        brushWordInfo?.wordExampleList!!.forEach {
            mProgressList.add(VideoProgressEntity(100, 0))
        }
        // The span count equals the number of examples, so every bar sits in a single row;
        // vertical scrolling is turned off.
        val gridLayoutManager = object : GridLayoutManager(mActivity, mProgressList.size) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rcvProgress).layoutManager = gridLayoutManager

        // Added only when none exists, so a repeated initAdapter does not stack extra spacing.
        if (requireView().findViewById<RecyclerView>(R.id.rcvProgress).itemDecorationCount == 0)
            requireView().findViewById<RecyclerView>(R.id.rcvProgress).addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                hashMapOf(
                    "right_decoration" to 8
                )
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rcvProgress).adapter = mAdapter
        mAdapter.setNewInstance(mProgressList)
        mAdapter.addChildClickViewIds(R.id.pbVideo)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            // Without membership the bars from the fourth on are locked: they open the paywall.
            if (position >= 3 && !(AccountService.isAnonymousLogin() && AccountService.isMember()))
                return@setOnItemChildClickListener VerticalItemChildClickListener(this).onItemChildClick(adapter, view, position)
            mClickView = position
            //获取当前seekBar.
            val mSeekBar = view.findViewById<SeekBar>(R.id.pbVideo)
            // Installed on the first click of a bar: the bar takes touches only while its index
            // equals the pager's current page, and returns false otherwise so the touch is not
            // consumed.
            mSeekBar.setOnTouchListener { v, event ->
                //获取当前ViewPager加载的Item位置.是否处于该Item下
                return@setOnTouchListener if (currentPosition == position) {
                    mSeekBar.onTouchEvent(event)
                    true
                } else {
                    false
                }
            }

            mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (currentPosition == position) {
                        // The bar's progress is passed to seekTo unchanged, so it is in the same
                        // unit as the progressMax set by setVideoProgress.
                        VideoPlayerManager.seekTo(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }
    }

    /**
     * Holds the latest AppEvent.activityDown value.
     */
    private var lastX = 0f
    private var isUp = 0
    var isClick = false
    private fun initListener() {
        // The more, speed and related-word buttons use listener classes that receive this
        // fragment.
        requireView().findViewById<ImageView>(R.id.ivMore).setOnClickListener(VerticalItemMoreClickListener(this))
        requireView().findViewById<ImageView>(R.id.ivExplain).setOnClickListener {
            // Sends the current details, which may be null, together with the current page index.
            EventBus.getDefault().post(ExplainEvent(wordDetails, currentPosition))
        }

        requireView().findViewById<ImageView>(R.id.ivPlayModel).setOnClickListener {
            // Loop switches to order; any other mode switches to loop.
            if (VideoPlayerManager.getPlayModel() == LoopPlayMode) {
                setPlayModelImg(OrderPlayMode)
            } else {
                setPlayModelImg(LoopPlayMode)
            }
        }
        requireView().findViewById<TextView>(R.id.tvSpeed).setOnClickListener(VerticalItemSpeedClickListener(this))

        //查看协议
        requireView().findViewById<LinearLayoutCompat>(R.id.llLink).setOnClickListener {
            ARouter.getInstance().build("/app/web")
                .withString("url", brushWordInfo?.wordExampleList?.get(currentPosition)?.copyrightUrl)
                .withString("title", "协议")
                .navigation()
        }
        requireView().findViewById<MarqueeTextViewNew>(R.id.tvExampleSentence).setOnClickListener {
            ARouter.getInstance().build("/app/web")
                .withString("url", brushWordInfo?.wordExampleList?.get(currentPosition)?.originUrl)
                .withString("title", "youtube")
                .navigation()
        }
        requireView().findViewById<ImageView>(R.id.imSubtitles).setOnClickListener {
            // Cycles "no" to "eg" to "egOrCn" and back to "no"; any other stored value also goes
            // to "no". The event posted afterwards reaches this fragment's own stateChangeEvent
            // too.
            if (SpUtils.User.isSubtitle.equals("no")) {
                SpUtils.User.isSubtitle = "eg"
                requireView().findViewById<ImageView>(R.id.imSubtitles).setImageResource(R.drawable.ic_subtitles_eg)
            } else if (SpUtils.User.isSubtitle.equals("eg")) {
                SpUtils.User.isSubtitle = "egOrCn"
                requireView().findViewById<ImageView>(R.id.imSubtitles).setImageResource(R.drawable.ic_subtitles_cn)
            } else {
                SpUtils.User.isSubtitle = "no"
                requireView().findViewById<ImageView>(R.id.imSubtitles).setImageResource(R.drawable.ic_subtitles_close)
            }
            toast(this@VerticalItemFragment, if (SpUtils.User.isSubtitle.equals("no")) "关闭字幕" else if (SpUtils.User.isSubtitle.equals("eg")) "英文字幕" else "中文字幕")
            EventBus.getDefault()
                .post(VideoStateChangeEvent())
        }
        // Given as an object, not a new instance, unlike its neighbours.
        requireView().findViewById<TextView>(R.id.tvRecording).setOnClickListener(VerticalItemWordToReadClickListener)
        requireView().findViewById<TextView>(R.id.tvRelatedWord).setOnClickListener(VerticalItemWordDetailClickListener(this))
    }

    override fun requestData() {
        // Runs before the data loads, so the subtitle icon and speed match the saved settings from
        // the start.
        stateChange()
        brushWordInfo = requireArguments().getParcelable("brushWordInfo")
        //标识页面来源
        single = requireArguments().getString("single")

        // Must follow the argument read, since initAdapter reads brushWordInfo and throws through
        // !! when it or its example list is null.
        initAdapter()
        thesaurusViewModel?.getWordDetail(brushWordInfo?.id)
        requireView().findViewById<TextView>(R.id.tvRelatedWord).text = brushWordInfo?.word
        currentPosition = 0
        totalCount = (brushWordInfo?.wordExampleList?.size ?: 0) - 1

        requireView().findViewById<MarqueeTextViewNew>(R.id.tvExampleSentence).setTextColor(resources.getColor(R.color.color_f0f5f4))
        requireView().findViewById<MarqueeTextViewNew>(R.id.tvExampleSentence).setTextSize(resources.getDimension(R.dimen.sp_14))
        // Only a null list hides the related words; an empty list still shows the view.
        if (brushWordInfo?.wordAssociateList == null) {
            requireView().findViewById<RecyclerView>(R.id.rlvRelatedWord).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rlvRelatedWord).visibility = View.VISIBLE
            val adapter = RelateListAdapter(brushWordInfo?.wordAssociateList)
            requireView().findViewById<RecyclerView>(R.id.rlvRelatedWord).layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rlvRelatedWord).adapter = adapter
        }
        // The word is required non-null here through !!.
        requireView().findViewById<ViewPager2>(R.id.itemViewpager).adapter = HorizontalVideoAdapter(this, brushWordInfo?.wordExampleList, brushWordInfo?.word!!)
        requireView().findViewById<ViewPager2>(R.id.itemViewpager).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                }
            }
        )
    }

    /**
     * Lazy, so the activity is looked up on first use, in registerNetChangeCallback.
     */
    private val netManager by lazy {
        requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * One instance is kept so that the same object is registered and later unregistered.
     */
    private val callBack: ConnectivityManager.NetworkCallback = VerticalItemFragmentNetworkCallback(this)

    /**
     * 页面网络监听
     */
    private fun registerNetChangeCallback() {
        val request =
            NetworkRequest.Builder().build()
        netManager.registerNetworkCallback(request, callBack)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView, whatever the network.
        netManager.unregisterNetworkCallback(callBack)
    }

    /**
     * Lazy and shared, so every initAdapter call reuses the same adapter and listeners.
     */
    private val mAdapter: VideoProgressQuickAdapter by lazy { VideoProgressQuickAdapter() }

    /**
     * Sets the manager's mode and mirrors it in mIsCycle; the toast appears only when entering
     * loop mode.
     */
    fun setPlayModelImg(playMode: PlayMode) {
        VideoPlayerManager.setVideoPlayMode(playMode)
        mIsCycle = (playMode is LoopPlayMode)
        //重播本片段
        if (mIsCycle) {
            toast(this, "重播本片段")
            requireView().findViewById<ImageView>(R.id.ivPlayModel).setImageResource(R.drawable.icon_loop_play)
        } else {
            requireView().findViewById<ImageView>(R.id.ivPlayModel).setImageResource(R.drawable.icon_order_play)
        }
    }

    /**
     * 视频自动播放
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun autoNextPlayVideo(playEvent: PlayEvent) {
        Log.i("BrushWordsFragment", "autoNextPlayVideo: $currentPosition++++$totalCount")
        // Only the play-next code is handled; other codes are ignored.
        if (playEvent.playCode == PlayEvent.playNextVideo) {
            // When both checks pass, playback walks all examples and wraps: with totalCount 4,
            // page 4 goes to 0. With a single example (totalCount 0) NoEvent is posted instead of
            // changing pages.
            if (AccountService.isAnonymousLogin() && AccountService.isMember()) {
                if (currentPosition == totalCount) { // 最后一个,判断当前条目.只有一条时回调NoEvent.
                    if (totalCount != 0) {
                        requireView().findViewById<ViewPager2>(R.id.itemViewpager).currentItem = 0
                    } else {
                        EventBus.getDefault().post(NoEvent())
                    }
                } else {
                    requireView().findViewById<ViewPager2>(R.id.itemViewpager).currentItem = currentPosition + 1
                }
                return
            }

            // Otherwise page 3 wraps to 0, so playback cycles through the first four examples; the
            // last page also wraps to 0. For two examples (totalCount 1): 0 goes to 1, then 1 goes
            // back to 0. The 3 branch is checked before totalCount.
            when (currentPosition) {
                3 -> {
                    requireView().findViewById<ViewPager2>(R.id.itemViewpager).currentItem = 0 //循环4个
                }
                totalCount -> {
                    requireView().findViewById<ViewPager2>(R.id.itemViewpager).currentItem = 0  //最后一个,回到第一个
                }
                else -> { //没根据条件是,播放列表下一条
                    requireView().findViewById<ViewPager2>(R.id.itemViewpager).currentItem = currentPosition + 1
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setVideoProgress(event: VideoProgressEntity) {
        if (!isResumed)  //界面在后台时候,不需要更新播放进度
            return

        // The event's values go to the bar of the visible page; the whole list is then redrawn.
        mProgressList[currentPosition].progressMax = event.progressMax
        mProgressList[currentPosition].videoProgress = event.videoProgress
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getActivityDown(event: AppEvent.activityDown) {
        // Only stored; nothing in this class reads lastX.
        lastX = event.down
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stateChangeEvent(event: VideoStateChangeEvent) {
        stateChange()
    }

    private fun stateChange() {
        // Same mapping as the subtitle button: any value other than "no" or "eg" shows the
        // Chinese-subtitle icon.
        requireView().findViewById<ImageView>(R.id.imSubtitles).setImageResource(if (SpUtils.User.isSubtitle.equals("no")) R.drawable.ic_subtitles_close else if (SpUtils.User.isSubtitle.equals("eg")) R.drawable.ic_subtitles_eg else R.drawable.ic_subtitles_cn)
        // The saved speed is applied to the player and shown as a label; for example "x1.0" is
        // white, while "x1.5" gets the accent colour.
        VideoPlayerManager.setMediaSpeed(SpUtils.User.videoSpeed)
        requireView().findViewById<TextView>(R.id.tvSpeed).text = "x${SpUtils.User.videoSpeed}"
        if (requireView().findViewById<TextView>(R.id.tvSpeed).text.toString().contains("1.0")) {
            requireView().findViewById<TextView>(R.id.tvSpeed).setTextColor(resources.getColor(R.color.white))
        } else {
            requireView().findViewById<TextView>(R.id.tvSpeed).setTextColor(resources.getColor(R.color.color_2CDF80))
        }
    }
}
