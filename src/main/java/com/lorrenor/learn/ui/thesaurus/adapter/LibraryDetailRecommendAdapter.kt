/*
 * Loads each GifList entry's gifUrl into the row image with Glide, using the adapter's context.
 */
package com.lorrenor.learn.ui.thesaurus.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.thesaurus.data.response.GifList

class LibraryDetailRecommendAdapter : BaseQuickAdapter<GifList, BaseViewHolder>(R.layout.item_library_detail_recommend) {
    override fun convert(helper: BaseViewHolder, item: GifList) {
        helper.getView<ImageView>(R.id.imgRecommend).apply {
           // FIT_CENTER scales the whole image to fit inside the view and keeps its aspect ratio,
           // and it is set before Glide loads the image.
           scaleType = ImageView.ScaleType.FIT_CENTER
        }.run {
            Glide.with(this@LibraryDetailRecommendAdapter.context)
                .load(item.gifUrl)
                .into(this)
        }
    }
}
