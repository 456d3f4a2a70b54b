/*
 * Lets the user mark one or more error categories for a word and submit them. The four fixed
 * ReportTypeInfo rows back the adapter directly, so a tap flips that row's checked field in place
 * and redraws only that row. Submit joins the checked ids and passes them, with the intent's
 * wordId, to BrushWordViewModel.reportError. Any emission on reportErrorLiveData is treated as
 * success: it shows a toast and closes the screen.
 */
package com.lorrenor.learn.ui.brushwords

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.ui.brushwords.data.response.ReportTypeInfo
import com.lorrenor.learn.util.toast

@Route(path = "/app/report")
class ReportErrorActivity : BaseActivity() {
    private var viewModel: BrushWordViewModel? = null
    private val typeList = arrayListOf(
        ReportTypeInfo(1, "单词错误", false),
        ReportTypeInfo(2, "释义错误", false),
        ReportTypeInfo(3, "字幕错误", false),
        ReportTypeInfo(4, "视频错误", false)
    )
    private val reportTypeAdapter = ReportTypeAdapter(typeList)

    override fun layoutResId(): Int {
        return R.layout.activity_report_error_layout
    }

    override fun initView() {
        showTitleName("报错")
        viewModel = ViewModelProvider(this).get(BrushWordViewModel::class.java)
        findViewById<TextView>(R.id.tvWordText).text = intent.getStringExtra("word")
        val rlvReportList = findViewById<RecyclerView>(R.id.rlvReportList)
        rlvReportList.layoutManager = LinearLayoutManager(this)
        rlvReportList.adapter = reportTypeAdapter
        reportTypeAdapter.setOnItemClickListener { _, _, position ->
            typeList[position].checked = !typeList[position].checked
            reportTypeAdapter.notifyItemChanged(position)
        }
        viewModel?.reportErrorLiveData?.observe(this, Observer {
            toast("提交成功")
            finish()
        })
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // 选中的错误类型id以逗号拼接
            val types = typeList.filter { it.checked }.joinToString(",") { it.errorId.toString() }
            // For example, checking the first and third rows gives types "1,3". The call is made
            // even when no row is checked, because nothing here stops it.
            viewModel?.reportError(intent.getStringExtra("wordId"), types)
        }
    }
}
