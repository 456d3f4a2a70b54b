/*
 * Shows the word library named by the libraryId extra: title, summary, cover, word count, a
 * horizontal recommend list and an add button. A LibraryInfo passed from the list fills the header
 * at once. requestData then asks ThesaurusViewModel for the detail and the count separately, and
 * each LiveData repaints its own part of the screen. Adding goes through add2Collect; the result
 * disables the button and posts an AppEvent so other screens can refresh.
 */
package com.lorrenor.learn.ui.thesaurus

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.event.EventHelper
import com.lorrenor.learn.net.glide.ImageLoader
import com.lorrenor.learn.ui.thesaurus.adapter.LibraryDetailRecommendAdapter
import com.lorrenor.learn.ui.thesaurus.data.response.LibraryInfo
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.util.toast

@Route(path = "/app/libraryDetail")
class LibraryDetailActivity : BaseActivity() {
    private var viewModel: ThesaurusViewModel? = null
    private val recommendAdapter = LibraryDetailRecommendAdapter()
    /**
     * Lazy, so the intent is read on first use; a missing extra yields an empty id.
     */
    private val libraryId by lazy { intent.getStringExtra("libraryId") ?: "" }

    override fun layoutResId(): Int {
        return R.layout.activity_library_detail
    }

    override fun initView() {
        showTitleName("词库详情")
        viewModel = ViewModelProvider(this)[ThesaurusViewModel::class.java]
        val rlvDetailRecommend = findViewById<RecyclerView>(R.id.rlvDetailRecommend)
        rlvDetailRecommend.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rlvDetailRecommend.adapter = recommendAdapter
        // 列表页传入的词库信息先显示, 详情返回后再刷新
        (intent.getSerializableExtra("libraryInfo") as LibraryInfo?)?.let {
            showLibrary(it.name, it.description, it.coverUrl, it.isAdd)
        }
        viewModel?.libraryDetailLiveData?.observe(this, {
            // A null detail leaves the prefilled header on screen.
            if (it != null) {
                showLibrary(it.name, it.description, it.coverUrl, it.isAdd)
                recommendAdapter.setNewInstance(it.gifList)
            }
        })
        viewModel?.libraryCountData?.observe(this, {
            // The count arrives independently of the detail, so either one may render first.
            findViewById<TextView>(R.id.tvLibraryDetailCount).text = "${it}词"
        })
        // Any emission is taken as success; its value is not checked.
        viewModel?.addLibraryLiveData?.observe(this, {
            toast("添加成功")
            // Changes the label and disables the button so the library cannot be added twice from
            // this screen.
            showAdded(true)
            // 通知词库列表刷新
            EventHelper.postEvent(AppEvent.addLibrary(true))
        })
        findViewById<LinearLayout>(R.id.llAddToCollect).setOnClickListener {
            viewModel?.add2Collect(libraryId)
        }
    }

    override fun requestData() {
        viewModel?.getLibraryDetail(libraryId)
        viewModel?.getLibraryCount(libraryId)
    }

    private fun showLibrary(name: String, description: String, coverUrl: String, isAdd: Boolean) {
        findViewById<TextView>(R.id.tvLibraryDetailTitle).text = name
        findViewById<TextView>(R.id.tvLibraryDetailSummary).text = description
        ImageLoader.displayImage(findViewById<ImageView>(R.id.qmCoverImg), coverUrl)
        showAdded(isAdd)
    }

    /**
     * The single place that sets the button label and enabled state; it is used by the prefill, by
     * the detail result and after a successful add.
     */
    private fun showAdded(isAdd: Boolean) {
        findViewById<TextView>(R.id.tvAddToCollect).text = if (isAdd) "已添加" else "添加到词库"
        findViewById<LinearLayout>(R.id.llAddToCollect).isEnabled = !isAdd
    }
}
