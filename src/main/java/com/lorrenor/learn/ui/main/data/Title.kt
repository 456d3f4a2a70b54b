/*
 * Section-heading list item whose item type defaults to TITLE.
 */
package com.lorrenor.learn.ui.main.data

import com.lorrenor.learn.ui.QuickMultipleEntity

class Title(
    override val itemType: Int = QuickMultipleEntity.TITLE,
    val content: String
) : QuickMultipleEntity()
