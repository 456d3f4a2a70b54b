/*
 * Binds each SearchEntity to a search-result row in a load-more list, with the word in one text
 * view and a short preview built from its word classes and definitions in another.
 */
package com.lorrenor.learn.ui.main.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.main.data.reponse.SearchEntity

class SearchAdapter : BaseQuickAdapter<SearchEntity, BaseViewHolder>(R.layout.cell_search_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SearchEntity) {
        holder.setText(R.id.tvUser, item.word)
        // Cleared first, so a recycled row never keeps the previous item's preview.
        holder.setText(R.id.tvContent, "")
        // The preview joins each word class's typeShort with its definitions' content and rewrites
        // the text view after each piece. Binding stops once the preview passes 60 characters:
        // pieces of 40 and 30 characters give 70, so later classes are left out.
        if (item.wordClassList != null) {
            var preview = ""
            for (wc in item.wordClassList) {
                preview += wc.typeShort
                if (wc.wordDefinitionList != null) {
                    for (wd in wc.wordDefinitionList) {
                        preview += wd.content
                        holder.setText(R.id.tvContent, preview)
                        if (preview.length > 60) return
                    }
                } else {
                    holder.setText(R.id.tvContent, preview)
                    if (preview.length > 60) return
                }
            }
        }
    }
}
