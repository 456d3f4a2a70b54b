/*
 * Binds each collected word into a list row: cover image, word text, a Chinese explanation built
 * from its word classes, the audio icon state and the hide-explanation overlay. The load-more and
 * up-fetch modules let the hosting screen page data into this same adapter.
 */
package com.lorrenor.learn.ui.thesaurus.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.net.glide.ImageLoader
import com.lorrenor.learn.ui.thesaurus.data.response.CollectWordInfo
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class CollectListAdapter : BaseQuickAdapter<CollectWordInfo, BaseViewHolder>(R.layout.item_collect_list),
    LoadMoreModule, UpFetchModule {
    override fun convert(helper: BaseViewHolder, item: CollectWordInfo) {
        ImageLoader.displayImage(
            helper.itemView.findViewById<QMUIRadiusImageView>(R.id.ivCollectWordCover),
            item.thumbnail ?: ""
        )
        helper.itemView.findViewById<TextView>(R.id.tvWordText).text = item.word
        var explainStr = ""
        // Each word class adds its short type followed by its "cn" definitions, and definitions in
        // every class except the last get a trailing newline, so classes a[x] and b[y] give
        // "ax\nby".
        item.wordClassList.forEachIndexed { index, wordClass ->
            explainStr += wordClass.typeShort
            wordClass.wordDefinitionList.forEach {
                if (it.language == "cn")
                    explainStr += "${if (item.wordClassList.size - 1 == index) it.content else it.content + "\n"}"
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tvWordExplain).text =
            explainStr
        helper.itemView.findViewById<ImageView>(R.id.ivAudioPlayState).isSelected = item.isPlaying
        helper.setGone(R.id.ivHideExplain, item.isSpread)
    }
}
