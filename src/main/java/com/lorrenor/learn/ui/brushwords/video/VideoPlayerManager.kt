/*
 * Keeps one shared PLVideoTextureView and drives it for the whole screen. initMediaPlayer binds
 * the view, attaches the listeners, applies the order mode and starts a 500 ms polling loop. That
 * loop reports position, duration and size to the registered progress listener. setVideoSource
 * loads a URL, starts it and reapplies the stored speed, so the chosen speed carries across
 * videos. In order mode a finished video posts a PlayEvent so subscribers can load the next one,
 * and stopVideo ends polling and lets go of the view and listener.
 */
package com.lorrenor.learn.ui.brushwords.video

import android.os.Handler
import android.os.PowerManager
import com.pili.pldroid.player.PLOnCompletionListener
import com.pili.pldroid.player.PLOnErrorListener
import com.pili.pldroid.player.PLOnInfoListener
import com.pili.pldroid.player.widget.PLVideoTextureView
import com.lorrenor.learn.service.AccountService
import org.greenrobot.eventbus.EventBus

/**
 * 视频
 */
object VideoPlayerManager {

    /**
     * Null until initMediaPlayer runs and again after stopVideo; player calls made with ?. are
     * skipped while it is null.
     */
    private var currentMediaPlayer: PLVideoTextureView? = null
    /**
     * Cleared by stopVideo, so it must be set again after each stop to keep receiving progress.
     */
    private var videoCallbackProgressListener: VideoCallbackProgressListener? = null
    /**
     * Kept so setVideoSource can reapply it: after choosing 0.5, each new source also plays at
     * 0.5.
     */
    private var mediaSpeed = 1f

    /**
     * Reads playMode when the video finishes; only order mode posts an event.
     */
    private val completeListener = PLOnCompletionListener {
        if (playMode == OrderPlayMode) {
            EventBus.getDefault().post(PlayEvent(PlayEvent.playNextVideo))
        }
    }

    /**
     * Returns true for any error code.
     */
    private val errorListener = PLOnErrorListener {
        true
    }

    private val infoListener = PLOnInfoListener { what, extra ->
    }

    fun initMediaPlayer(mediaPlayer: PLVideoTextureView) {
        // Removing the task first keeps a single polling chain; calling initMediaPlayer twice
        // would otherwise report twice every 500 ms.
        progressHandler.removeCallbacks(taskProgress)
        currentMediaPlayer = mediaPlayer
        progressHandler.postDelayed(taskProgress, 500)

        // Called with no argument, so each bind resets the mode to order play and drops an earlier
        // loop choice.
        setVideoPlayMode()

        mediaPlayer.apply {
            setOnCompletionListener(completeListener)
            setOnErrorListener(errorListener)
            setOnInfoListener(infoListener)

            setWakeMode(AccountService.getContext(), PowerManager.PARTIAL_WAKE_LOCK)
            // 2: fill the parent, cropping as needed
            setDisplayAspectRatio(2)
        }
    }

    /**
     * Starts as order mode before any call is made.
     */
    private var playMode: PlayMode = OrderPlayMode

    fun setVideoPlayMode(playMode: PlayMode = OrderPlayMode) {
        this.playMode = playMode

        // With no view bound, only the stored mode changes, and initMediaPlayer later resets it to
        // order anyway.
        when (playMode) {
            is LoopPlayMode -> currentMediaPlayer?.isLooping = true
            is OrderPlayMode -> currentMediaPlayer?.isLooping = false
        }
    }

    fun getPlayModel(): PlayMode {
        return playMode
    }

    /**
     * 设置播放速度
     */
    fun setMediaSpeed(speed: Float) {
        // Stored first so the value survives a missing view or a later source change.
        this.mediaSpeed = speed
        currentMediaPlayer?.setPlaySpeed(speed)
    }


    fun setVideoSource(url: String?) {
        currentMediaPlayer?.setVideoPath(url)
        currentMediaPlayer?.start()
        // Applied after start so that the newly opened source plays at the stored speed.
        currentMediaPlayer?.setPlaySpeed(mediaSpeed)
    }

    fun stopVideo() {
        currentMediaPlayer?.stopPlayback()
        // Polling stops and the view and listener are let go until initMediaPlayer binds a view
        // again.
        progressHandler.removeCallbacks(taskProgress)
        currentMediaPlayer = null
        videoCallbackProgressListener = null
    }

    fun pauseOrStart() {
        val playing = currentMediaPlayer?.isPlaying!!
        // Toggles the player: a playing video pauses, and a paused one starts.
        if (playing) {
            currentMediaPlayer?.pause()
        } else {
            currentMediaPlayer?.start()
        }

    }

    fun seekTo(msec: Long) {
        // Pauses around the seek and then starts, so the video plays after a seek even if it was
        // paused before.
        currentMediaPlayer?.pause()
        currentMediaPlayer?.seekTo(msec)
        currentMediaPlayer?.start()
    }

    /**
     * Handler() with no looper binds to the thread that first uses this object, and polling runs
     * on that thread.
     */
    private val progressHandler = Handler()

    /**
     * Reschedules itself only while a view is bound; once the view is null the chain ends without
     * a new post.
     */
    private val taskProgress = object : Runnable {
        override fun run() {
            currentMediaPlayer?.let {
                val position = it.currentPosition
                val duration = it.duration
                val height = it.height
                // Without a listener the tick still reschedules, so a listener set later gets
                // reports from the next tick.
                videoCallbackProgressListener?.onResultProgress(
                    position,
                    duration,
                    currentMediaPlayer?.width!!,
                    height
                )
                progressHandler.postDelayed(this, 500)
            }
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setVideoProgressListener(videoCallbackProgressListener: VideoCallbackProgressListener) {
        this.videoCallbackProgressListener = videoCallbackProgressListener
    }

    interface VideoCallbackProgressListener {
        fun onResultProgress(currentProgress: Long, duration: Long, width: Int, height: Int)
    }

}
