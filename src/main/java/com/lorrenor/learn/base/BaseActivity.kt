/*
 * Serves as a base for screens that place their own layout inside a shared frame with an optional
 * title bar. onCreate sets a light status bar and the base layout, then inflates the subclass's
 * layoutResId into the content frame and calls initView. After that it calls requestData only when
 * the network is connected and shows a toast otherwise. Subclasses whose needEventBus returns true
 * are registered on the default EventBus at creation and unregistered on destroy, so a
 * RefreshDataEvent reruns requestData. The activity is its own main-thread coroutine scope, used
 * by lunchUI and cancelled in onDestroy.
 */
package com.lorrenor.learn.base

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorrenor.learn.R
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.util.SystemUtils
import com.lorrenor.learn.util.toast
import com.lorrenor.learn.weight.TitleBar
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    private var alertDialog: AlertDialog? = null
    val TAG: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initStatusBar()
        setContentView(R.layout.activity_base_ui)
        // init must come after setContentView because it looks up fl_base_content in the base
        // layout, and initView relies on the subclass layout already being inflated.
        init()
        initView()

        // With no connection, requestData is skipped and only a toast is shown; nothing here
        // retries it later.
        if (!SystemUtils.isNetworkConnected()) {
            toast(this, "当前网络不可用，请查看网络状态")
        } else {
            requestData()
        }

        // Registration happens after requestData, so a RefreshDataEvent posted earlier is not
        // received by this activity.
        registerEventBus(true)

        // The left button finishes the activity only when a subclass returns a TitleBar from
        // backView.
        backView()?.setLeftClickListener(object : TitleBar.LeftClickListener {
            override fun onClick() {
                finish()
            }
        })
    }

    private fun init() {
        //动态添加内容布局
        val fl = findViewById<FrameLayout>(R.id.fl_base_content)
        //加载布局管理器
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Inflating with a null parent means the child is sized by these MATCH_PARENT params
        // rather than by its own root's layout params.
        fl.addView(inflater.inflate(layoutResId(), null), layoutParams)
    }

    private fun initStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * 显示titleBar
     *
     * @param name 名称
     */
    protected fun showTitleName(name: String?) {
        // The title bar from the base layout stays hidden until this call makes it visible.
        findViewById<ConstraintLayout>(R.id.clBaseTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvBaseTitleTame).text = name
        //返回
        findViewById<ImageView>(R.id.ivBaseReturn).setOnClickListener { onBackPressed() }
    }

    /**
     * 右侧为图片
     * @param img 图片
     */
    protected fun setRightIv(img: Int) {
        findViewById<ImageView>(R.id.ivBaseRight).setImageResource(img)
        findViewById<ImageView>(R.id.ivBaseRight).visibility = View.VISIBLE
        // Each click passes the ivBaseRight view to the overridable setTitleRightIvClick hook.
        findViewById<ImageView>(R.id.ivBaseRight).setOnClickListener {
            setTitleRightIvClick(findViewById(R.id.ivBaseRight))
        }
    }

    /**
     * 左侧为图片
     * @param img 图片
     */
    protected fun setLeftIv(img: Int) {
        findViewById<ImageView>(R.id.ivBaseReturn).setImageResource(img)
    }

    protected fun setRightTv(name: String) {
        findViewById<TextView>(R.id.tvBaseRight).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvBaseRight).text = name
        findViewById<TextView>(R.id.tvBaseRight).setOnClickListener {
            setTitleRightTvClick(findViewById(R.id.tvBaseRight))
        }
    }

    protected open fun setTitleRightTvClick(view: View?) {}

    protected open fun setTitleRightIvClick(view: View?) {}

    /**
     * 设置状态栏terbar背景
     *
     * @param color 背景色值
     */
    protected fun setBarOrTitleColor(color: Int) {
        // color is a colour resource id, not an ARGB value, and it is applied to both the status
        // bar and the title bar background.
        window.statusBarColor = ContextCompat.getColor(this, color)
        findViewById<ConstraintLayout>(R.id.clBaseTitle).setBackgroundColor(
            resources.getColor(
                color
            )
        )
    }

    /**
     * 启动UI线程协程
     */
    open fun lunchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Any Exception thrown by block is caught, posted as HttpState when it has a message and
        // logged, so the returned Job still completes normally.
        return launch {
            try {
                block()
            } catch (e: Exception) {
                e.message?.let { EventBus.getDefault().post(AppEvent.HttpState(it)) }
                Log.i(TAG, "lunchUI: ${e.message}")
            }
        }
    }

    abstract fun layoutResId(): Int

    abstract fun initView()

    open fun requestData() {}

    open fun backView(): TitleBar? {
        return null
    }


    /**
     * loading中
     */
    fun showLoadingDialog() {
        // Each call builds a new dialog and overwrites the field, so dismissLoadingDialog can only
        // reach the most recent one.
        alertDialog = AlertDialog.Builder(this).create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable())
        alertDialog?.setCancelable(true)
        alertDialog?.show()
        // The content is set after show, once the dialog window exists; the transparent
        // ColorDrawable leaves the look to dialog_loading.
        alertDialog?.setContentView(R.layout.dialog_loading)
        alertDialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * 隐藏掉Loading框
     */
    fun dismissLoadingDialog() {
        // Nothing happens when no dialog was created or it is already hidden.
        if (alertDialog != null && alertDialog?.isShowing!!) {
            alertDialog?.dismiss()
        }
    }

    open fun needEventBus(): Boolean {
        return false
    }

    /**
     * needEventBus gates both directions, so a subclass returning false is never touched; the
     * isRegistered checks make repeated calls leave the state unchanged.
     */
    private fun registerEventBus(register: Boolean) {
        if (!needEventBus()) {
            return
        }
        if (register) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        registerEventBus(false)
        // Cancelling the MainScope stops any coroutine still running from lunchUI or launch once
        // the activity is destroyed.
        cancel()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * This is delivered on the main thread, and only while the activity is registered, which
     * happens only when needEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: AppEvent.RefreshDataEvent) {
        requestData()
    }

}
