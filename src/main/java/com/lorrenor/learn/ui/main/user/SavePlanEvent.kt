package com.lorrenor.learn.ui.main.user

/**
 * 保存学习计划
 */
class SavePlanEvent(var isLoad: Boolean)
