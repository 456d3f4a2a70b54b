package com.lorrenor.learn.ui.main.user

/**
 * 切换首页 tab 的事件，index 为页码
 */
class MainJumpEvent(val index: Int)
