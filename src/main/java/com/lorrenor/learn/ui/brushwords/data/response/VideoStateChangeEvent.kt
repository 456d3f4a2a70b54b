package com.lorrenor.learn.ui.brushwords.data.response

import androidx.annotation.Keep

/**视频暂停播放状态更改类*/
@Keep
class VideoStateChangeEvent
