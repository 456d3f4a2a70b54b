/*
 * Binds a mixed home-feed list to four cell layouts, choosing the layout and the binding branch
 * from each item's itemType. Title cells get their text. The recommend cell hosts a nested two-row
 * grid that scrolls sideways, fed by HomeRecommendAdapter. Discover and feedback cells load an
 * image after a delay. Each branch casts the item to the class it expects and returns without
 * binding if the cast fails. Tapping a recommended word opens the brushWords route for that word.
 */
package com.lorrenor.learn.ui.main.index

import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.net.glide.ImageLoader
import com.lorrenor.learn.ui.QuickMultipleEntity
import com.lorrenor.learn.ui.main.data.Title
import com.lorrenor.learn.ui.main.data.reponse.WordData
import com.lorrenor.learn.ui.main.data.reponse.WordDataList
import com.lorrenor.learn.util.dp2px

class IndexAdapter : BaseMultiItemQuickAdapter<QuickMultipleEntity, BaseViewHolder>(null) {

    /**
     * Pairs each itemType constant with the layout used for its cells; convert handles only these
     * four types.
     */
    init {
        addItemType(QuickMultipleEntity.TITLE, R.layout.cell_title)
        addItemType(QuickMultipleEntity.RECOMMEND, R.layout.cell_recommend)
        addItemType(QuickMultipleEntity.DISCOVER, R.layout.cell_discover)
        addItemType(QuickMultipleEntity.FEEDBACK, R.layout.cell_feedback)
    }

    override fun convert(holder: BaseViewHolder, item: QuickMultipleEntity) {
        when(item.itemType) {
            QuickMultipleEntity.TITLE
            -> {
                // The as? cast with return leaves the cell unbound if a TITLE item is not a Title.
                val title = item as? Title ?: return
                holder.setText(R.id.tvCellTitle, title.content)
            }
            QuickMultipleEntity.RECOMMEND -> {
                val data = (item as? WordDataList) ?: return
                // Every bind builds a fresh layout manager and nested adapter. With HORIZONTAL
                // orientation, the span count of 2 gives two rows that scroll sideways.
                val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rlvRecommendHome)
                val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
                recyclerView.layoutManager = layoutManager
                val adapter = HomeRecommendAdapter()
                recyclerView.adapter = adapter
                // The nested list is replaced wholesale with the words carried by this single
                // RECOMMEND item.
                adapter.setNewInstance(data.list)
            }
            QuickMultipleEntity.DISCOVER -> {
                val data = (item as? WordData) ?: return
                // The image loads 500 ms later, and only while the holder still shows this item;
                // a null image URL loads nothing.
                Handler().postDelayed({
                    val url = data.imgUrl ?: return@postDelayed
                    if (getItemOrNull(holder.adapterPosition) !== item) return@postDelayed
                    ImageLoader.displayImage(holder.getView<ImageView>(R.id.ivDiscover), url)
                }, 500)
            }
            QuickMultipleEntity.FEEDBACK -> {
                val data = (item as? WordData) ?: return
                // The delayed, position-checked load is the same as in the discover branch, but it
                // targets ivFeedback.
                Handler().postDelayed({
                    val url = data.imgUrl ?: return@postDelayed
                    if (getItemOrNull(holder.adapterPosition) !== item) return@postDelayed
                    ImageLoader.displayImage(holder.getView<ImageView>(R.id.ivFeedback), url)
                }, 500)
            }
        }
    }

    /**
     * Binds one WordData per word chip. The rounded background is rebuilt on every bind, with a 4
     * dp radius converted to pixels by dp2px.
     */
    class HomeRecommendAdapter : BaseQuickAdapter<WordData, BaseViewHolder>(R.layout.item_home_recommend) {
        override fun convert(holder: BaseViewHolder, item: WordData) {
            val textView = holder.itemView.findViewById<TextView>(R.id.tvRecommendWord)
            textView.text = item.word
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = dp2px(textView.context, 4f)
            gradientDrawable.setColor(ContextCompat.getColor(textView.context, R.color.color_f0f5f4))
            textView.background = gradientDrawable
            // Passes the word with single set to "true", whereas IndexFragment's discover click
            // opens the same route with "false".
            textView.setOnClickListener {
                ARouter.getInstance().build("/app/brushWords")
                    .withString("word", item.word)
                    .withString("single", "true")
                    .navigation()
            }
        }
    }
}
