/*
 * Adapts a list of progress entries to ProgressBar rows for a classic list widget. getView
 * inflates a row only when no recycled view is given, keeps that row's ProgressBar in a MyHolder
 * stored as the view tag, and reuses the holder on later calls.
 */
package com.lorrenor.learn.ui.brushwords.data.response

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ProgressBar
import com.lorrenor.learn.R

//进度适配器
class VideoProgressAdapter(context: Context?, datas: ArrayList<VideoProgressEntity>) : BaseAdapter() {

    var context: Context? = context
    var datas: ArrayList<VideoProgressEntity> = datas

    override fun getCount(): Int {

        return datas.size
    }

    override fun getItem(position: Int): Any {

        return datas[position]
    }


    override fun getItemId(position: Int): Long {

        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: VideoProgressAdapter.MyHolder

        val bindView: View

        if (convertView == null) {

            holder = MyHolder()
            //绑定自定义布局
            bindView = LayoutInflater.from(context).inflate(R.layout.item_video_progressbar, parent, false)

            //设置id
            holder.videoProgress = bindView.findViewById(R.id.pbVideo)
            // 设置标记
            bindView.tag = holder
        } else {

            bindView = convertView
            // A recycled view carries the holder set when it was inflated, so findViewById is not
            // repeated.
            holder = bindView.tag as MyHolder

        }

        // Max is set before progress because ProgressBar clamps progress to the current max; toInt
        // keeps only the low 32 bits of each Long.
        holder.videoProgress.max = datas[position].progressMax.toInt()

        holder.videoProgress.progress = datas[position].videoProgress.toInt()

        return bindView
    }


    inner class MyHolder {

        lateinit var videoProgress: ProgressBar

    }


}
