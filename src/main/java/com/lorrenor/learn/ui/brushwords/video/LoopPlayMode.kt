/*
 * Singleton play mode that VideoPlayerManager turns into a looping player.
 */
package com.lorrenor.learn.ui.brushwords.video

object LoopPlayMode : PlayMode() {
    override fun getValue(): String {
        return "循环"
    }
}
