/*
 * Lets the user tick libraries and sends the ticked ids to BrushWordViewModel as a filter.
 * Observers are attached before the library list is requested. Each list emission fills the
 * adapter and seeds the selection with libraries that are already checked. Taps toggle an item's
 * flag and its place in requestWordList, which tvConfirm turns into the request. A filter result
 * shows a toast and closes the screen.
 */
package com.lorrenor.learn.ui.brushwords

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.ui.thesaurus.data.response.LibrarySimpleInfo
import com.lorrenor.learn.util.toast
import kotlinx.android.synthetic.main.activity_filter_layout.*

class FilterWordActivity:BaseActivity() {
    private val filterAdapter = FilterListAdapter()
    private var viewModel:BrushWordViewModel?=null
    private val requestWordList = ArrayList<LibrarySimpleInfo>()
    override fun layoutResId(): Int {
        return R.layout.activity_filter_layout
    }

    override fun initView() {
        showTitleName(resources.getString(R.string.filter_text))
        viewModel = ViewModelProvider(this).get(BrushWordViewModel::class.java)
        initObserve()
        initListView()
        viewModel?.getLibraryList()


        tvConfirm.setOnClickListener {
            // Each id is followed by a comma, so ids 3 and 7 give "3,7," with a trailing comma.
            val buffer = StringBuffer()
            requestWordList.forEach {
                buffer.append(it.id)
                buffer.append(",")
            }
            viewModel?.filterLibrary(buffer.toString())
        }

    }

    private fun initListView() {
        rlvWordList.adapter = filterAdapter

        filterAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItemOrNull(position)
            if (data is LibrarySimpleInfo) {
                // The flag and list membership change together, so the request matches the ticks
                // on screen.
                if (data.checked) {
                    data.checked = false
                    requestWordList.remove(data)
                } else {
                    data.checked = true
                    requestWordList.add(data)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }


    private fun initObserve() {
        viewModel?.libraryListLiveData?.observe(this, Observer {
            filterAdapter.setNewInstance(it)
            // Libraries that come ticked are in the request until untapped.
            it?.filter { library -> library.checked }?.let { checked -> requestWordList.addAll(checked) }
        })
        viewModel?.filterLiveData?.observe(this, Observer {
            // Any emission counts as success here, since the value is never read.
            toast(this,"设置过滤成功")
            onBackPressed()
        })
    }
}
