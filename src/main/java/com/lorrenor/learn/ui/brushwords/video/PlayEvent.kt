/*
 * EventBus message that the manager posts when a video finishes in order mode.
 */
package com.lorrenor.learn.ui.brushwords.video

class PlayEvent(val playCode: Int = playNextVideo) {
    companion object {
        const val playNextVideo = 200
    }
}
