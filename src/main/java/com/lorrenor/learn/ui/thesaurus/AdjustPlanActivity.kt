/*
 * Edits the study plan passed in as the plan extra: words per day, sort order and which word
 * libraries are included. Two LoopView pickers are kept index-aligned; one lists the daily counts
 * and the other the number of days each count would take, so moving either one moves the other.
 * Toggling a library fetches the combined word count again, which rewrites plan.totalCount and
 * recomputes the days. Save sends the choices, and a successful save is announced through EventBus
 * before the screen closes.
 */
package com.lorrenor.learn.ui.thesaurus

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bruce.pickerview.LoopScrollListener
import com.bruce.pickerview.LoopView
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.ui.main.data.reponse.StudyPlanEntity
import com.lorrenor.learn.ui.main.user.SavePlanEvent
import com.lorrenor.learn.ui.thesaurus.adapter.FilterThesaurusAdapter
import com.lorrenor.learn.ui.thesaurus.viewmodel.ThesaurusViewModel
import com.lorrenor.learn.util.JsonUtil
import com.lorrenor.learn.util.toast
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/app/adjustPlan")
class AdjustPlanActivity : BaseActivity() {
    private var viewModel: ThesaurusViewModel? = null
    private val filterAdapter = FilterThesaurusAdapter()
    private lateinit var plan: StudyPlanEntity
    // 每日单词数可选项, 与天数选项一一对应
    private lateinit var counts: List<Int>
    /**
     * Words per day currently chosen. It is always an element of counts, which keeps the indexOf
     * lookups valid.
     */
    private var dayWord = 0
    /**
     * 1 highlights the ll_Random row and 0 the ll_Repeat row; any other stored value highlights
     * neither row.
     */
    private var sortType = 0

    override fun layoutResId(): Int {
        return R.layout.activity_adjust_plan
    }

    override fun initView() {
        showTitleName("调整计划")
        viewModel = ViewModelProvider(this)[ThesaurusViewModel::class.java]
        // The non-null cast throws if the extra is missing or is not a StudyPlanEntity.
        plan = intent.getSerializableExtra("plan") as StudyPlanEntity
        // Steps of 5 from 5 to 100 plus the plan's own value, so a custom amount stays selectable.
        // For example, a dayWord of 12 gives 5, 10, 12, 15 … 100, which is 21 entries. A
        // non-positive dayWord is dropped.
        counts = ((1..20).map { it * 5 } + plan.dayWord).filter { it > 0 }.distinct().sorted()
        // Falls back to 5, the smallest option, when the plan has no positive daily count.
        dayWord = if (plan.dayWord > 0) plan.dayWord else counts[0]
        sortType = plan.sortType

        val pickerCount = findViewById<LoopView>(R.id.pickerCount)
        val pickerDay = findViewById<LoopView>(R.id.pickerDay)
        pickerCount.setDataList(counts.map { it.toString() })
        pickerCount.setInitPosition(counts.indexOf(dayWord))
        pickerCount.setLoopListener(object : LoopScrollListener {
            override fun onItemSelect(item: Int) {
                // Both pickers index into counts, so an index from either picker is valid for the
                // other picker and for selectCount.
                pickerDay.setInitPosition(item)
                selectCount(item)
            }
        })
        pickerDay.setLoopListener(object : LoopScrollListener {
            override fun onItemSelect(item: Int) {
                pickerCount.setInitPosition(item)
                selectCount(item)
            }
        })
        // Fills pickerDay and the finish date from the plan's stored totals before any count
        // request returns.
        showDays()

        val rcvDictionary = findViewById<RecyclerView>(R.id.rcv_Dictionary)
        rcvDictionary.layoutManager = LinearLayoutManager(this)
        rcvDictionary.adapter = filterAdapter
        filterAdapter.setNewInstance(plan.libConfigList)
        filterAdapter.setOnItemClickListener { _, _, position ->
            val config = plan.libConfigList[position]
            // isShow works as a 0/1 flag, and the list is changed in place, so these same objects
            // are the ones serialized on save.
            config.isShow = if (config.isShow == 0) 1 else 0
            filterAdapter.notifyItemChanged(position)
            // Asks for the total word count of the new library selection; the observer below then
            // recomputes the days.
            requestData()
        }

        findViewById<LinearLayoutCompat>(R.id.ll_Random).setOnClickListener { selectSortType(1) }
        findViewById<LinearLayoutCompat>(R.id.ll_Repeat).setOnClickListener { selectSortType(0) }
        // Highlights the row that matches the plan's stored order.
        selectSortType(sortType)

        viewModel?.libraryCountData?.observe(this, {
            // A null count is treated as zero words.
            plan.totalCount = it ?: 0
            showDays()
        })
        viewModel?.savePlanLiveData?.observe(this, {
            dismissLoadingDialog()
            if (it) {
                toast("保存成功")
                // 我的页面重新加载学习计划
                EventBus.getDefault().post(SavePlanEvent(true))
                finish()
            } else {
                toast("保存失败")
            }
        })
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            showLoadingDialog()
            // Serializes the whole library list, including entries whose isShow is 0.
            viewModel?.savePlan(dayWord, sortType, JsonUtil.toJson(plan.libConfigList))
        }
    }

    /**
     * 所选词库的单词总数
     */
    override fun requestData() {
        // Sends the ids of libraries whose isShow is nonzero, joined by commas; for example,
        // libraries 3 and 7 give "3,7".
        viewModel?.getLibraryCount(plan.libConfigList.filter { it.isShow != 0 }.joinToString(",") { it.libId.toString() })
    }

    private fun selectCount(index: Int) {
        // The index may come from either picker; both lists are built from counts, so they have
        // the same length.
        dayWord = counts[index]
        showDays()
    }

    private fun selectSortType(type: Int) {
        sortType = type
        findViewById<LinearLayoutCompat>(R.id.ll_Random).isSelected = type == 1
        findViewById<LinearLayoutCompat>(R.id.ll_Repeat).isSelected = type == 0
    }

    /**
     * 剩余单词按每日单词数折算成天数, 并显示预计完成日期
     */
    private fun showDays() {
        // Words still to learn, floored at zero; for example, a total of 1000 with wordCount 250
        // gives 750.
        val rest = maxOf(plan.totalCount - plan.wordCount, 0)
        val pickerDay = findViewById<LoopView>(R.id.pickerDay)
        // Ceiling division for each option: 750 words at 12 a day gives (750+11)/12 = 63 days,
        // because 62 days would cover only 744 words.
        pickerDay.setDataList(counts.map { ((rest + it - 1) / it).toString() })
        // Puts pickerDay back on the current count's index after its list is replaced.
        pickerDay.setInitPosition(counts.indexOf(dayWord))
        // Same ceiling formula for the chosen count; a rest of 0 gives 0 days, so the shown date
        // is today.
        val days = (rest + dayWord - 1) / dayWord
        findViewById<TextView>(R.id.tvWordCount).text = "${plan.totalCount}词"
        // The finish date is the current time plus days × 86,400,000 ms, formatted in the device's
        // default time zone.
        findViewById<TextView>(R.id.tvCalendar).text =
            SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + days * 86400000L))
    }
}
