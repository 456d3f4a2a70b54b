/*
 * Default play mode: a finished video makes the manager post a next-video event.
 */
package com.lorrenor.learn.ui.brushwords.video

/**
 * 顺序播放
 */
object OrderPlayMode : PlayMode() {
    override fun getValue(): String {
        return "顺序"
    }
}
