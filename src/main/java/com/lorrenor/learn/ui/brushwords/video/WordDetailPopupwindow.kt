/*
 * Shows a full-screen popup with one word's details: its phonetics, Chinese and English
 * definitions grouped by word class, example sentences and a collect star. The constructor sets
 * the popup's flags and inflates the layout, and initViewId fills every view once, building the
 * definition lists before the adapters are given them. showPopWin slides the details panel up from
 * the bottom, and dismissPopWin slides it back down before closing. The star hands the current
 * collection value to collectClick, and the caller later reports the result through collectWord or
 * deleteCollect.
 */
package com.lorrenor.learn.ui.brushwords.video

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrenor.learn.R
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.brushwords.data.response.GrammarTranslationAdapter
import com.lorrenor.learn.ui.brushwords.data.response.StatementsAdapter
import com.lorrenor.learn.ui.brushwords.data.response.WordSimpleEntity
import com.lorrenor.learn.util.RouterUtil
import com.lorrenor.learn.util.toast

class WordDetailPopupwindow(
    activity: Activity?,
    wordDetails: WordSimpleEntity,
    showCollect: Boolean,
    private val collectClick: (collect: Int) -> Unit
) : PopupWindow() {
    /**
     * Read once while building the views; collectWord and deleteCollect later overwrite its
     * collection field.
     */
    lateinit var mWordDetails: WordSimpleEntity //单词详情
    var mContext: Activity?
    var mShowCollect = true
    /**
     * Root of the inflated layout; it is null until initView runs, so the later `!!` lookups rely
     * on that call order.
     */
    private var mInflater: View? = null
    lateinit var llDetails: LinearLayoutCompat
    lateinit var clDetails: ConstraintLayout
    lateinit var ivStart: ImageView
    /**
     * Maps a word-class short name to all its Chinese definitions joined by "；". It is filled only
     * by setGrammarTranslation and then flattened into chinaList.
     */
    var chinaMap = HashMap<String, String>()
    var chinaList = arrayListOf<String>()
    /**
     * Same as chinaMap but for every definition whose language is not "cn".
     */
    var englishMap = HashMap<String, String>()
    var englishList = arrayListOf<String>()

    init {
        // A null activity throws here through `!!`, so the popup cannot be built without one.
        this.mContext = activity!!
        this.mWordDetails = wordDetails
        this.mShowCollect = showCollect
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // Runs last so the word details and the collect flag are set before any view reads them.
        initView()
    }

    private fun initView() {
        val mLayoutInflater =
            mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the popup's own width and height decide its size.
        mInflater = mLayoutInflater.inflate(R.layout.layout_pop_word_details, null)
        initViewId()
        contentView = mInflater
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.MATCH_PARENT
        // Clipping off lets the full-screen content extend under system areas instead of being
        // kept inside the screen bounds.
        isClippingEnabled = false
        setBackgroundDrawable(null)
    }

    private fun initViewId() {
        llDetails = mInflater?.findViewById(R.id.llDetails)!!
        clDetails = mInflater?.findViewById(R.id.clDetails)!!
        val tvWord = mInflater?.findViewById<TextView>(R.id.tvWord)
        tvWord?.text = mWordDetails.word
        val tvWordType = mInflater?.findViewById<TextView>(R.id.tvWordType)!!
        // Runs before initAdapter because initAdapter hands chinaList and englishList straight to
        // the adapters and checks englishList's size.
        setEnglishType(tvWordType)
        setGrammarTranslation()
        ivStart = mInflater?.findViewById(R.id.ivStart)!!
        // Only a collection of 0 shows the empty star; any other value counts as collected.
        ivStart.setImageResource(if (mWordDetails.collection == 0) R.drawable.ic_uncollect else R.drawable.ic_collect)
        ivStart.visibility = if (mShowCollect) View.VISIBLE else View.GONE
        initAdapter(mInflater!!)
        initEvent()
    }

    private fun initAdapter(mInflater: View) {
        val rcvChinaDetails = mInflater.findViewById<RecyclerView>(R.id.rcvChinaDetails)
        rcvChinaDetails.layoutManager = LinearLayoutManager(mContext)
        rcvChinaDetails.setHasFixedSize(true)
        val mWordAdapter = GrammarTranslationAdapter().also {
            rcvChinaDetails.adapter = it
        }
        mWordAdapter.setNewInstance(chinaList)

        val rcvEnglishDetails = mInflater.findViewById<RecyclerView>(R.id.rcvEnglishDetails)
        rcvEnglishDetails.layoutManager = LinearLayoutManager(mContext)
        rcvEnglishDetails.setHasFixedSize(true)
        val mEnglishAdapter = GrammarTranslationAdapter().also {
            rcvEnglishDetails.adapter = it
        }
        mEnglishAdapter.setNewInstance(englishList)
        val tvEnglish = mInflater.findViewById<TextView>(R.id.tv_english)
        // Hides the English heading when no definition outside "cn" exists.
        tvEnglish.visibility = if (englishList.size > 0) View.VISIBLE else View.GONE

        val rcvStatements = mInflater.findViewById<RecyclerView>(R.id.rcvStatements)
        rcvStatements.layoutManager = LinearLayoutManager(mContext)
        rcvStatements.setHasFixedSize(true)
        val mAdapter = StatementsAdapter().also {
            rcvStatements.adapter = it
        }
        mAdapter.setNewInstance(mWordDetails.sentencesList)
    }


    private fun initEvent() {
        // clDetails covers the area around the panel, so a tap there runs the slide-out animation
        // and then dismisses.
        clDetails.setOnClickListener {
            dismissPopWin()
        }
        ivStart.setOnClickListener {
            // When isAnonymousLogin returns true, the current collection value goes to the caller;
            // otherwise a toast is shown and the app routes to the login path.
            if (AccountService.isAnonymousLogin()) collectClick(mWordDetails.collection)
            else {
                toast("请先登录")
                RouterUtil.navigation("/app/login")
            }
        }
    }

    /** 中英解释 */
    private fun setGrammarTranslation() {
        // Word classes with a null definition list are skipped; each definition is added to its
        // class's entry in the matching map.
        for (wordClass in mWordDetails.wordClassList) {
            if (wordClass.wordDefinitionList != null) {
                for (definition in wordClass.wordDefinitionList) {
                    if (definition.language.equals("cn"))
                        if (chinaMap.containsKey(wordClass.typeShort)) {
                            val value = chinaMap[wordClass.typeShort] + "；" + definition.content
                            chinaMap[wordClass.typeShort] = value
                        } else {
                            chinaMap[wordClass.typeShort] = definition.content
                        }
                    else {
                        if (englishMap.containsKey(wordClass.typeShort)) {
                            val value = englishMap[wordClass.typeShort] + "；" + definition.content
                            englishMap[wordClass.typeShort] = value
                        } else {
                            englishMap[wordClass.typeShort] = definition.content
                        }
                    }
                }
            }
        }
        // HashMap iteration order decides the row order, so rows may not follow the order of
        // wordClassList.
        for ((key, value) in chinaMap) {
            chinaList.add("$key $value")
        }
        for ((key, value) in englishMap) {
            englishList.add("$key $value")
        }
    }

    /** 设置英语音标 */
    private fun setEnglishType(tvWordType: TextView?) {
        var typeText = ""
        // A type 1 entry goes before the text built so far, and any other type is appended.
        for (wordPhonetic in mWordDetails.wordPhoneticList) {
            // Example: entries [type 2 "b", type 1 "a"] give "美 b" first, then "英 a  美 b".
            typeText = if (wordPhonetic.type == 1) "英 ${wordPhonetic.phonetic}  " + typeText else typeText + "美 ${wordPhonetic.phonetic}"
        }
        tvWordType?.text = typeText
    }

    /** 显示动画 */
    fun showPopWin() {
        // The isShowing check stops a second show and animation while the popup is already up.
        if (!isShowing) {
            //平移动画相对自身，X轴不变，Y轴从1变0
            val animation: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            val rootview = mContext?.window?.decorView
            // The popup is anchored to the activity's decor view at the bottom, and only the inner
            // panel is animated, not the window.
            showAtLocation(rootview, Gravity.BOTTOM, 0, 0)
            animation.duration = 400
            animation.interpolator = AccelerateDecelerateInterpolator()
            llDetails.startAnimation(animation)
        }
    }

    /** 关闭动画 */
    fun dismissPopWin() {
        val animation: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = 400
        animation.interpolator = AccelerateInterpolator()
        // dismiss is called only when the slide-down ends, so the panel leaves the screen before
        // the window goes away.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }
        })
        llDetails.startAnimation(animation)
    }


    /** 收藏单词成功 */
    fun collectWord(collect: Boolean) {
        // Marks the word as collected, so the next star tap passes 1 to collectClick; the flag
        // only picks the icon.
        mWordDetails.collection = 1
        ivStart.setImageResource(if (collect) R.drawable.ic_collect else R.drawable.ic_uncollect)
    }

    /** 删除收藏单词 */
    fun deleteCollect(collect: Boolean) {
        // Marks the word as not collected, so the next star tap passes 0; here a true flag shows
        // the empty star.
        mWordDetails.collection = 0
        ivStart.setImageResource(if (collect) R.drawable.ic_uncollect else R.drawable.ic_collect)
    }
}
