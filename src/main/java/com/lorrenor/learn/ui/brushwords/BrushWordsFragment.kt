/*
 * Shows a vertical pager of brush-word pages fed by BrushWordViewModel's LiveData and requests
 * more as the user nears the end. initView builds the adapter on the shared allVideo list, gets
 * the view model, then wires the pager. With no arguments the page list comes from the list cached
 * under the brushword key. Each emission appends, replaces everything after a pull-to-refresh, or
 * appends and redraws all, then resets totalCount. Pages advance on autoNextStartVideo calls and
 * subtitle events.
 */
package com.lorrenor.learn.ui.brushwords

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.lorrenor.learn.MainActivity
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseFragment
import com.lorrenor.learn.ui.brushwords.data.response.BrushWordInfo
import com.lorrenor.learn.ui.brushwords.video.SubtitlesEvent
import com.lorrenor.learn.ui.dialog.ExplainWordDialog
import com.lorrenor.learn.util.SpUtil
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.fragment_brush_words.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrushWordsFragment : BaseFragment(), AutoNextColumnListener {
    /**
     * Bundle.getString with a default returns that default when the key is missing, so this is
     * null only when the fragment has no arguments.
     */
    private val word: String? by lazy { arguments?.getString("word","") }
    private val single: String? by lazy { arguments?.getString("single","") }
    private var allVideo = ArrayList<BrushWordInfo>()
    private lateinit var brushListAdapter: BrushListAdapter
    private var brushWordViewModel: BrushWordViewModel? = null
    private var isRefresh: Boolean = false
    private var totalCount: Int = 0
    private var currentPosition: Int = 0

    override fun layoutResId(): Int {
        return R.layout.fragment_brush_words
    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun requestData() {
        brushWordViewModel?.getBrushList(word)
    }

    override fun initView() {
        brushListAdapter = BrushListAdapter(this, allVideo, this, word, single)
        // This must be set before initViewPager, whose observe call is skipped by the safe call
        // while it is null.
        brushWordViewModel = ViewModelProvider(this).get(BrushWordViewModel::class.java)
        initViewPager()
        if (word==null){
            SpUtil.getInstance()?.getDataList("brushword", BrushWordInfo::class.java)?.let {
            if (it.size!=0){
                brushListAdapter.addData(it as ArrayList<BrushWordInfo>)
            }
        }

        }else{
            // A word was given, so pages come from a request; the observer dismisses this dialog
            // on every emission.
            showLoadingDialog()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("DEPRECATION")
    private fun initViewPager() {
        brushViewPager.adapter = brushListAdapter
        brushWordViewModel?.brushWordLiveData?.observe(
            this,
            Observer<Pair<Boolean, ArrayList<BrushWordInfo>>> {
                swipeRedreshLayout.isRefreshing = false
                dismissLoadingDialog()
                // A true first value marks a load-more page, added with a range insert.
                if (it.first) {
                    brushListAdapter.addData(it.second)
                } else if (isRefresh) {
                    isRefresh = false
                    allVideo.clear()
                    allVideo.addAll(it.second)
                    brushListAdapter = BrushListAdapter(this, allVideo, this, word, single)
                    brushViewPager.adapter = brushListAdapter
                    brushListAdapter.notifyDataSetChanged()
                } else {
                    allVideo.addAll(it.second)
                    brushListAdapter.notifyDataSetChanged()
                }
                totalCount = allVideo.size
            })

        brushViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            //            重写该方法，当有一个新的Page被选择时调用
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@BrushWordsFragment.currentPosition = position

                // Near the end means within three pages: with 10 items, position 7 gives 7+3=10
                // and asks for more. Position 0 never asks, and only a MainActivity host loads
                // more.
                if (activity is MainActivity && position + 3 >= brushListAdapter.list.size) {
                    if(position!=0) {
                        brushWordViewModel?.getBrushList(word, true)
                    }
                }

            }
        })
        swipeRedreshLayout.setOnRefreshListener {
            isRefresh = true
            brushWordViewModel?.getBrushList(word, false)
        }
    }

    override fun autoNextStartVideo() {
        Log.i("BrushWordsFragment", "autoNextStartVideo: ${currentPosition}")
        // currentPosition rises only while below totalCount, the list size after the last
        // emission.
        if (currentPosition < totalCount) {
            ++currentPosition
            brushViewPager.currentItem = currentPosition
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subtitleEvent(event: SubtitlesEvent) {
        // Moves to the page after the last selected one; currentPosition itself changes when
        // onPageSelected fires.
        brushViewPager.currentItem = currentPosition + 1
    }

    /**
     * ivExplain on the shown page asks for the word's explanation; only the resumed host opens it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun explainEvent(event: ExplainEvent) {
        if (isResumed) ExplainWordDialog.newInstance(event.wordDetails?.id).show(childFragmentManager, "explain")
    }

}
