/*
 * Holds one shared MediaPlayer: stopAudio stops it only while it is playing, and release frees it
 * and clears the reference.
 */
package com.lorrenor.learn.util

import android.media.MediaPlayer

// 单词发音的播放器
object AudioPlayerManager {

    private var mediaPlayer: MediaPlayer? = null

    fun stopAudio() {
        mediaPlayer?.takeIf { it.isPlaying }?.stop()
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
