package com.lorrenor.learn.ui.brushwords

import com.lorrenor.learn.ui.brushwords.data.response.WordSimpleEntity

/**
 * 查看当前单词释义的事件，position 为当前页
 */
class ExplainEvent(val wordDetails: WordSimpleEntity?, val position: Int)
