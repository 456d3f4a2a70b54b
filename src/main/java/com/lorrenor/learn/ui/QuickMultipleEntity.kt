/*
 * Base for multi-type list items, with four integer item-type codes numbered one to four.
 */
package com.lorrenor.learn.ui

import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class QuickMultipleEntity : MultiItemEntity {
    companion object {
        const val TITLE = 1
        const val RECOMMEND = 2
        const val DISCOVER = 3
        const val FEEDBACK = 4
    }
}
