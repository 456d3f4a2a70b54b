/*
 * Shows a full-screen panel that slides up from the bottom and lists subtitle lines for one word,
 * with a toggle between an English and a Chinese list. The constructor stores both lists and the
 * word, then builds every view at once, including the help tip popup and the list adapter. Callers
 * report the playing line through setHighlightItem, which keeps one position per language so a
 * toggle can restore it. Tapping a line sends its position to clickCb. Closing slides the panel
 * down and calls dismissCb only when that animation ends.
 */
package com.lorrenor.learn.ui.brushwords.video

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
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
import com.lorrenor.learn.ui.brushwords.data.response.SubtitleCellAdapter
import com.lorrenor.learn.ui.brushwords.data.response.SubtitleInfo

/**
 * The activity must not be null, because initView casts the inflater service to a non-null
 * LayoutInflater and throws during construction otherwise.
 */
class WordSubtitlePopupwindow(activity: Activity?, subtitleArray: ArrayList<SubtitleInfo>?,cnSubtitleArray: ArrayList<SubtitleInfo>?, wordStr: String?, private val dismissCb: () -> Unit, private val clickCb: (Int) -> Unit) : PopupWindow() {
	var mContext: Activity? = null
	private var mInflater: View? = null
	//当前字幕语言：1 英文，2 中文
	private var languageFlag = 1
	/**
	 * Last highlighted position for each language; it is kept while the other language is on
	 * screen.
	 */
	private var languageEnIndex:Int = 0
	private var languageCnIndex:Int = 0
	//出场的布局
	lateinit var llDetails: LinearLayoutCompat
	lateinit var tvClose: TextView
	lateinit var tvLanguage: ImageView
	lateinit var ivHelp: ImageView
	/**
	 * Built once in initHelpView and reused on every help tap.
	 */
	var tipPopWin: WordSubtitleTipPopupwindow? = null
	var subtitleList: ArrayList<SubtitleInfo>? = null
	var cnSubtitleList: ArrayList<SubtitleInfo>? = null
	lateinit var llList: RecyclerView
	lateinit var subtitleAdapter: SubtitleCellAdapter

	var word: String? = null

	init {
		mContext = activity
		subtitleList = subtitleArray
		cnSubtitleList = cnSubtitleArray
		word = wordStr
		initView()
	}

	/**
	 * 初始化弹出窗口的视图
	 */
	private fun initView() {
		mInflater = (mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_pop_word_subtitle, null)
		initViewId()
		// 设置弹窗的View
		contentView = mInflater
		// 设置弹窗的宽
		width = ConstraintLayout.LayoutParams.MATCH_PARENT
		// 设置弹窗的高
		height = ConstraintLayout.LayoutParams.MATCH_PARENT
		// 允许弹窗超出屏幕边界
		isClippingEnabled = false
		// 不设置背景
		setBackgroundDrawable(null)
	}

	/**
	 * 初始化view
	 */
	private fun initViewId() {
		// With !! a missing id throws during construction.
		llDetails = mInflater?.findViewById(R.id.llDetails)!!
		initCloseView()
		initHelpView()
		initListView()
		// The toggle reads subtitleAdapter, which initListView has already set by this point.
		initLanguage()
	}

	/**
	 * 控件监听事件
	 */
	private fun initCloseView() {
		tvClose = mInflater?.findViewById(R.id.tvClose)!!
		tvClose.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				dismissPopWin()
			}
		})
	}

	private fun initLanguage() {
		tvLanguage = mInflater?.findViewById(R.id.tvLanguage)!!
		tvLanguage.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				// Only 1 and 2 occur, e.g. flag 1 becomes 2, the Chinese icon is shown,
				// cnSubtitleList replaces the data and languageCnIndex is highlighted.
				languageFlag = if (languageFlag == 1) 2 else 1
				tvLanguage.setImageDrawable(if (languageFlag == 1) mContext?.getDrawable(R.drawable.icon_lang_english) else mContext?.getDrawable(
					R.drawable.icon_lang_chinese))
				if (languageFlag == 1) {
					// Swapping the data would lose the highlight, so the stored index for that
					// language is applied again.
					subtitleAdapter.setNewInstance(subtitleList)
					subtitleAdapter.highLightItem(languageEnIndex)
				} else {
					subtitleAdapter.setNewInstance(cnSubtitleList)
					subtitleAdapter.highLightItem(languageCnIndex)
				}

			}
		})
	}

	private fun initHelpView() {
		ivHelp = mInflater?.findViewById(R.id.ivHelp)!!
		// The null check keeps a single tip window for each subtitle popup.
		if (tipPopWin == null) {
			tipPopWin = WordSubtitleTipPopupwindow(mContext)
		}
		ivHelp.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				tipPopWin?.showPopWin()
			}
		})
	}

	private fun initListView() {
		llList = mInflater?.findViewById(R.id.llList)!!
		llList.layoutManager = LinearLayoutManager(mContext)
		llList.setHasFixedSize(true)
		llList.isNestedScrollingEnabled = false
		subtitleAdapter = SubtitleCellAdapter(word)
		llList.adapter = subtitleAdapter
		// English is shown first, which matches the starting languageFlag of 1.
		subtitleAdapter.setNewInstance(subtitleList)
		// A tapped line seeks playback to it.
		subtitleAdapter.setOnItemClickListener { _, _, position -> clickCb(position) }
	}
	/**
	 * 显示popupWindow
	 */
	fun showPopWin() {
		// The guard stops a second showAtLocation call and a restarted slide while the window is
		// open.
		if (!isShowing) {
			// A start Y of 1.0 relative to self puts the panel one full height lower, e.g. a 600
			// px panel starts 600 px down and rises to 0 in 400 ms.
			val animation: Animation = TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, //水平起始值
				Animation.RELATIVE_TO_SELF, 0.0f,  //水平结束值
				Animation.RELATIVE_TO_SELF, 1.0f,  //竖直起始值
				Animation.RELATIVE_TO_SELF, 0.0f
			) //从底部移入
			// The window appears at once; only llDetails slides inside it.
			showAtLocation(mContext?.window?.decorView,
				Gravity.BOTTOM,
				0,
				0)

			animation.duration = 400
			animation.interpolator = AccelerateDecelerateInterpolator()
			llDetails.startAnimation(animation)
		}
	}

	/**
	 * 弹窗消失
	 */
	fun dismissPopWin() {
		// This is the reverse move, from 0 down to one full panel height.
		val animation: Animation = TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, //水平起始值
			Animation.RELATIVE_TO_SELF, 0.0f,  //水平结束值
			Animation.RELATIVE_TO_SELF, 0.0f,  //竖直起始值
			Animation.RELATIVE_TO_SELF, 1.0f
		) //向底部移出
		animation.duration = 400
		animation.interpolator = AccelerateInterpolator()
		llDetails.startAnimation(animation)

		// dismissCb runs before dismiss, so the callback fires while the window is still showing.
		animation.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationStart(animation: Animation?) {

			}

			override fun onAnimationEnd(animation: Animation?) {
				dismissCb()
				dismiss()
			}

			override fun onAnimationRepeat(animation: Animation?) {

			}
		})
	}

	fun setHighlightItem(language:Int,position:Int){
		if(1 == language){
			languageEnIndex = position
		}else if(2 == language){
			languageCnIndex = position
		}

		if(language == languageFlag){
			subtitleAdapter.highLightItem(position)
		}
	}
	
}
