/*
 * Shows a full-screen help panel that slides up from the bottom over the activity and slides back
 * down when its close icon is tapped. Construction inflates the layout and wires the close icon.
 * showPopWin animates only when the window is not already showing. dismissPopWin removes the
 * window only after the 400 ms slide-out has finished, and it reports nothing back to the caller.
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

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorrenor.learn.R

/**
 * The activity must not be null, because the inflater cast in initView throws during construction
 * otherwise.
 */
class WordSubtitleTipPopupwindow( activity: Activity?) : PopupWindow() {
	var mContext: Activity? = null
	private var mInflater: View? = null
	//出场的布局
	lateinit var llTip: ConstraintLayout
	lateinit var tvClose: ImageView

	init {
		mContext = activity
		initView()
	}

	/**
	 * 初始化弹出窗口的视图
	 */
	private fun initView() {
		mInflater = (mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_pop_word_subtitle_tip, null)
		// 设置弹窗的View
		contentView = mInflater
		// The lookups use mInflater directly, so they do not depend on contentView having been
		// set.
		initViewId()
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
		llTip = mInflater?.findViewById(R.id.llTip)!!
		initCloseView()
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
	/**
	 * 显示popupWindow
	 */
	fun showPopWin() {
		// The guard stops a second showAtLocation call while the tip is already open.
		if (!isShowing) {
			// A start Y of 1.0 relative to self puts llTip one full height below its resting
			// place, e.g. 400 px lower for a 400 px panel, and it rises to 0 in 400 ms.
			val animation: Animation = TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, //水平起始值
				Animation.RELATIVE_TO_SELF, 0.0f,  //水平结束值
				Animation.RELATIVE_TO_SELF, 1.0f,  //竖直起始值
				Animation.RELATIVE_TO_SELF, 0.0f
			) //从底部移入
			showAtLocation(mContext?.window?.decorView,
				Gravity.BOTTOM,
				0,
				0)

			animation.duration = 400
			animation.interpolator = AccelerateDecelerateInterpolator()
			// Only llTip slides; the rest of the full-screen window appears at once.
			llTip.startAnimation(animation)
		}
	}

	/**
	 * 弹窗消失
	 */
	fun dismissPopWin() {
		val animation: Animation = TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, //水平起始值
			Animation.RELATIVE_TO_SELF, 0.0f,  //水平结束值
			Animation.RELATIVE_TO_SELF, 0.0f,  //竖直起始值
			Animation.RELATIVE_TO_SELF, 1.0f
		) //向底部移出
		animation.duration = 400
		animation.interpolator = AccelerateInterpolator()
		// This runs the reverse move, from 0 down to one full llTip height.
		llTip.startAnimation(animation)

		animation.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationStart(animation: Animation?) {

			}

			override fun onAnimationEnd(animation: Animation?) {
				// The window stays until the slide ends, so llTip is visible as it moves out.
				dismiss()
			}

			override fun onAnimationRepeat(animation: Animation?) {

			}
		})
	}

}
