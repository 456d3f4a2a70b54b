/*
 * Binds browsing-history words into list rows in the same way as the collect list: cover, word,
 * Chinese explanation and audio icon state, with paging modules for loading more. Unlike that
 * list, this adapter hides the hide-explanation overlay on every row.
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
import com.lorrenor.learn.ui.thesaurus.data.response.WordHistoryInfo
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class HistoryListAdapter : BaseQuickAdapter<WordHistoryInfo, BaseViewHolder>(R.layout.item_history_list),
    LoadMoreModule, UpFetchModule {
    override fun convert(helper: BaseViewHolder, item: WordHistoryInfo) {
        ImageLoader.displayImage(
            helper.itemView.findViewById<QMUIRadiusImageView>(R.id.ivCollectWordCover),
            item.thumbnail ?: ""
        )
        helper.itemView.findViewById<TextView>(R.id.tvWordText).text = item.word
        var explainStr = ""
        // For each class it adds the short type, then each "cn" definition, with a newline after a
        // definition unless the class is the last; classes a[x] and b[y,z] give "ax\nbyz".
        item.wordClassList.forEachIndexed { index, wordClass ->
            explainStr += wordClass.typeShort
            wordClass.wordDefinitionList.forEach {
                if (it.language == "cn")
                    explainStr += "${if (item.wordClassList.size - 1 == index) it.content else it.content + "\n"}"
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tvWordExplain).text =
            explainStr
        // The selected state mirrors item.isPlaying, so the icon can show playback.
        helper.itemView.findViewById<ImageView>(R.id.ivAudioPlayState).isSelected = item.isPlaying
        helper.setGone(R.id.ivHideExplain, true)
    }
}
