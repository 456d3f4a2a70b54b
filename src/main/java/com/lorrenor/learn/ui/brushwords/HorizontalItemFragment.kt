/*
 * Shows one word's video clip with timed English and Chinese subtitles, driving the shared
 * VideoPlayerManager singleton. initView reads the WordSimpleInfo argument, loads its thumbnail as
 * a cover and builds the subtitle popup, and requestData wires tap-to-pause. onResume and onPause
 * start and stop playback by pointing the manager's player view and progress listener at this
 * fragment. Each progress tick then picks the current caption by end time, updates the subtitle
 * views and popup highlight, and hides the cover once progress is above zero.
 */
package com.lorrenor.learn.ui.brushwords

import android.graphics.Bitmap
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pili.pldroid.player.widget.PLVideoTextureView
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseFragment
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.ui.brushwords.data.response.SubtitleInfo
import com.lorrenor.learn.ui.brushwords.data.response.VideoProgressEntity
import com.lorrenor.learn.ui.brushwords.data.response.WordSimpleInfo
import com.lorrenor.learn.ui.brushwords.video.LoopPlayMode
import com.lorrenor.learn.ui.brushwords.video.PlayMode
import com.lorrenor.learn.ui.brushwords.video.VideoPlayerManager
import com.lorrenor.learn.ui.brushwords.video.WordSubtitlePopupwindow
import com.lorrenor.learn.ui.main.user.NoEvent
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import java.util.ArrayList
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lorrenor.learn.util.SpUtils

class HorizontalItemFragment : BaseFragment() {

    private var wordSimpleInfo: WordSimpleInfo? = null
    /**
     * True while the pause icon is shown; the player click passes it to showOrHidePauseView so the
     * icon flips before pauseOrStart toggles playback.
     */
    private var isPauseVideo = false
    private var captionList: ArrayList<SubtitleInfo>? = null
    var popWin: WordSubtitlePopupwindow? = null


    private var thesaurusViewModel: ThesaurusViewModel? = null

    override fun initView() {
        // Applies the stored subtitle preference to the layout; any NullPointerException from a
        // missing view is caught inside.
        selectSubtitleType()
        wordSimpleInfo = requireArguments().getParcelable("wordSimpleInfo")
        captionList = wordSimpleInfo?.captionList
        // Bound to this fragment, so the load is dropped when the fragment goes.
        Glide.with(this)
            .asBitmap()
            .load(wordSimpleInfo?.thumbnail)
            .into(object : SimpleTarget<Bitmap?>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val width = resource.width
                    val height = resource.height
                    // Only covers wider than tall, e.g. 1280x720, switch to full width, wrapped
                    // height and FIT_CENTER; a 720x1280 cover keeps the layout file's settings.
                    if (width > height) {
                        val coverParams = requireView().findViewById<ImageView>(R.id.ivVideoCover).layoutParams
                        coverParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        coverParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        requireView().findViewById<ImageView>(R.id.ivVideoCover).layoutParams = coverParams
                        requireView().findViewById<ImageView>(R.id.ivVideoCover).scaleType =
                            ImageView.ScaleType.FIT_CENTER
                    }
                    Log.e("horViedeo", "$width======$height")
                    requireView().findViewById<ImageView>(R.id.ivVideoCover)
                        ?.setImageBitmap(resource)
                }
            })
        initSubtitlePopWin()
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_item_horizontal_view
    }

    private fun initSubtitlePopWin() {

        if (popWin == null) {
            // Built once per fragment instance. The first lambda restores the play mode saved when
            // the popup was opened and clears it; the second seeks the player to the start of a
            // caption chosen by index.
            popWin = WordSubtitlePopupwindow(
                mActivity,
                wordSimpleInfo?.captionList,
                wordSimpleInfo?.captionCnList,
                requireArguments().getString("word"),
                {
                    oldPlayMode?.let { VideoPlayerManager.setVideoPlayMode(it) }
                    oldPlayMode = null
                },
                {
                    // The index is looked up in the English caption list, and its start time is
                    // turned into milliseconds before seeking.
                    wordSimpleInfo?.captionList?.get(it)?.let {
                        VideoPlayerManager.seekTo(formatTurnSecond(it.start))
                    }
                }
            )
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.llSubtitles).setOnClickListener {
            // The current mode is saved before forcing LoopPlayMode so the popup's first callback
            // can put it back.
            oldPlayMode = VideoPlayerManager.getPlayModel()
            VideoPlayerManager.setVideoPlayMode(LoopPlayMode)
            popWin?.showPopWin()
        }

    }

    /**
     * Holds the mode in force before the popup switched to looping; null when nothing is waiting
     * to be restored.
     */
    var oldPlayMode: PlayMode? = null

    override fun needEventBus(): Boolean {
        return true
    }

    override fun requestData() {
        thesaurusViewModel = ViewModelProvider(this).get(ThesaurusViewModel::class.java)
        requireView().findViewById<FrameLayout>(R.id.clItemVideoPlayer).setOnClickListener {
            // If paused, the icon is hidden and the state marked playing; otherwise the icon is
            // shown and the state marked paused.
            showOrHidePauseView(isPauseVideo)
            VideoPlayerManager.pauseOrStart()
        }
        requireView().findViewById<FrameLayout>(R.id.clItemVideoPlayer).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                EventBus.getDefault().post(AppEvent.activityDown(event.x))
            }
            // Returning false leaves the event unconsumed, so the click listener above still fires
            // after the touch-down x position is posted.
            false
        }
    }

    override fun onResume() {
        super.onResume()
        starOrStopVideo(true)
        // The word is recorded three seconds after the page is resumed, unless it pauses first.
        recordHandler.postDelayed(recordWord, 3000)
    }

    /**
     * Created with no looper, so it uses the looper of the thread that builds the fragment.
     */
    private val recordHandler = Handler()
    private val recordWord = Runnable {
        thesaurusViewModel?.setWordRecord(wordSimpleInfo?.wordId.toString(),wordSimpleInfo?.id.toString())
    }

    override fun onPause() {
        super.onPause()
        // Cancelled before stopping so a page left within three seconds is not recorded.
        recordHandler.removeCallbacks(recordWord)
        starOrStopVideo(false)
        // Reset so the next resume shows the cover again until progress is above zero.
        cover = true
        requireView().findViewById<ImageView>(R.id.ivVideoCover).visibility = View.VISIBLE
    }

    /**
     * Called on both resume and pause; the listener and player view are set again each time so the
     * shared manager reports to whichever page called last.
     */
    private fun starOrStopVideo(start: Boolean) {
        showOrHidePauseView(start)
        VideoPlayerManager.setVideoProgressListener(videoCallbackProgressListener)
        VideoPlayerManager.initMediaPlayer(requireView().findViewById(R.id.plWordPlayer))
        if (start) {
            VideoPlayerManager.setVideoSource(wordSimpleInfo?.videoUrl)
        } else {
            VideoPlayerManager.stopVideo()
        }
    }

    /**
     * Set false on the first tick with positive progress and never set true again here, so the
     * orientation check runs once per fragment instance.
     */
    var change = true
    var cover = true
    private val videoCallbackProgressListener = object : VideoPlayerManager.VideoCallbackProgressListener {
        override fun onResultProgress(progressCurrent: Long, videoLong: Long, width: Int, height: Int) {
            Log.i("HorizontalItemFragment", "onResultProgress: $progressCurrent++++++$videoLong++++$width+$height")
            if (progressCurrent > 0) {
                //控制横竖屏
                if (change) {
                    change = false
                    // A portrait video, e.g. 720x1280, is stretched to fill both dimensions and
                    // the cover hidden at once; a landscape one keeps its layout-file size.
                    if (width < height) {
                        val playerParams = requireView().findViewById<PLVideoTextureView>(R.id.plWordPlayer)
                            .layoutParams
                        playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        playerParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        requireView().findViewById<PLVideoTextureView>(R.id.plWordPlayer).layoutParams = playerParams
                        cover = false
                        requireView().findViewById<ImageView>(R.id.ivVideoCover).visibility = View.GONE
                    }
                }
                //控制封面
                if (cover) {
                    cover = false
                    requireView().findViewById<ImageView>(R.id.ivVideoCover).visibility = View.GONE
                }
            }
            // Caption lookup and subtitle visibility run on every tick, including ticks at zero
            // progress.
            getCaption(progressCurrent)
            selectSubtitleType()
            //设置当前播放进度
            EventBus.getDefault().post(VideoProgressEntity(videoLong, progressCurrent));
        }
    }


    /**
     * Takes the first caption whose end time is after the progress, so the lists are expected in
     * time order. With captions ending at 00:00:03 and 00:00:07, progress 4500 ms selects index 1.
     * English is handled unless the preference is "no", Chinese only for "egOrCn", and views and
     * popup change only when the shown text differs.
     */
    private fun getCaption(progress: Long) {
        //英文
        if (SpUtils.User.isSubtitle() != "no") {
            var enIndex = 0;
            for (caption in wordSimpleInfo?.captionList!!) {
                //时间戳取视频进度
                val zmTime = formatTurnSecond(caption.end)
                if (zmTime > progress) {
                    val tvEnglish = requireView().findViewById<TextView>(R.id.tvEnglish)
                    if (tvEnglish != null && tvEnglish.text != caption.content) {
                        // Index enIndex is the caption's position in the English list, passed with
                        // 1; the Chinese branch passes 2.
                        popWin?.setHighlightItem(1, enIndex)
                        matcherSearchText(caption.content)
                    }
                    break
                }
                enIndex++;
            }
        }
        //汉语
        if (SpUtils.User.isSubtitle() == "egOrCn") {
            var cnIndex = 0;
            for (caption in wordSimpleInfo?.captionCnList!!) {
                //时间戳取视频进度
                val zmTime = formatTurnSecond(caption.end)
                if (zmTime > progress) {
                    val tvChina = requireView().findViewById<TextView>(R.id.tvChina)
                    if (tvChina != null && tvChina.text != caption.content) {
                        popWin?.setHighlightItem(2, cnIndex)
                        tvChina.text = caption.content
                    }
                    break
                }
                cnIndex++;
            }
        }
    }

    /**
     * Parses "h:m:s" into milliseconds from the first two colons, e.g. "00:01:05" gives (0 + 60 +
     * 5) * 1000 = 65000. Each part goes through Integer.parseInt, so non-digit text throws
     * NumberFormatException.
     */
    fun formatTurnSecond(time: String): Long {
        val firstIndex = time.indexOf(":")
        val secondIndex = time.indexOf(":", firstIndex + 1)
        val hrsInt = Integer.parseInt(time.substring(0, firstIndex))
        val minInt = Integer.parseInt(time.substring(firstIndex + 1, secondIndex))
        val secInt = Integer.parseInt(time.substring(secondIndex + 1))
        return (((hrsInt * 60 * 60) + (minInt * 60) + secInt) * 1000).toLong()
    }

    private fun showOrHidePauseView(isStop: Boolean) {
        if (isStop) {
            requireView().findViewById<ImageView>(R.id.ivPause).visibility = View.GONE
            isPauseVideo = false
        } else {
            requireView().findViewById<ImageView>(R.id.ivPause).visibility = View.VISIBLE
            isPauseVideo = true
        }
    }

    fun matcherSearchText(content: String) {
        val style = SpannableString(content);
        val pattern = Pattern.compile(" " + Pattern.quote(requireArguments().getString("word").toString()) + " ");
        val matcher = pattern.matcher(style);
        while (matcher.find()) {
            val start = matcher.start();
            val end = matcher.end();
            style.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_2CDF80)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        requireView().findViewById<TextView>(R.id.tvEnglish).text = style
    }


    /**
     * Preference "no" hides the whole subtitle bar, "eg" shows it with the Chinese line hidden,
     * and any other value shows both lines.
     */
    private fun selectSubtitleType() {
        try {
            if (view!!.findViewById<LinearLayoutCompat>(R.id.llSubtitles) != null && SpUtils.User.isSubtitle() == "no") {
                view!!.findViewById<LinearLayoutCompat>(R.id.llSubtitles).visibility = View.GONE
            } else if (SpUtils.User.isSubtitle() == "eg") {
                view!!.findViewById<LinearLayoutCompat>(R.id.llSubtitles).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvChina).visibility = View.GONE
            } else {
                view!!.findViewById<LinearLayoutCompat>(R.id.llSubtitles).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvChina).visibility = View.VISIBLE
            }
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Delivered on the main thread; it sets this page's video URL as the shared player's source
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noEvent(event: NoEvent) {
        VideoPlayerManager.setVideoSource(wordSimpleInfo?.videoUrl)
    }


}
