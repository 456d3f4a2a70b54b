package com.lorrenor.learn.ui.brushwords.data.response

import androidx.annotation.Keep

/**视频进度数据*/
@Keep
class VideoProgressEntity(
    //进度最大值
    var progressMax: Long,
    //进度值
    var videoProgress: Long
)
