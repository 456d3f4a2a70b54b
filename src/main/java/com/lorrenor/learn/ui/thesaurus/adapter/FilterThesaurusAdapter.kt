/*
 * Renders each LibConfig as a row that shows its name and a check icon.
 */
package com.lorrenor.learn.ui.thesaurus.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.main.data.reponse.LibConfig

class FilterThesaurusAdapter : BaseQuickAdapter<LibConfig, BaseViewHolder>(R.layout.item_filter_thesaurus) {
    override fun convert(helper: BaseViewHolder, item: LibConfig) {
        helper.setText(R.id.tvWord, item.name)
        // An isShow of exactly 0 shows the unchecked icon, and any other value, such as 2 or -1,
        // shows the checked one.
        helper.setImageDrawable(
            R.id.ivChecked,
            if (item.isShow == 0) context.resources.getDrawable(R.drawable.icon_pay_unchecked) else context.resources.getDrawable(R.drawable.icon_checked)
        )
    }
}
