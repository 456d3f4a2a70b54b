package com.lorrenor.learn.ui.order.response

/**
 * 会员套餐列表
 */
class OrderList(val list: ArrayList<OrderSetMeal>)
