/*
 * Wraps each subclass's layout inside a shared shell layout and runs a fixed start-up sequence
 * once the view exists. First it registers with EventBus if the subclass opts in, then it calls
 * initView, then requestData, but only when the network is available. A RefreshDataEvent re-runs
 * requestData, and that event reaches the fragment only while it is registered. Subclasses supply
 * the layout id, initView and requestData, and may call the loading-dialog helpers around their
 * requests.
 */
package com.lorrenor.learn.base

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorrenor.learn.R
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.util.SystemUtils
import com.lorrenor.learn.util.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment() {
    private var mInflate: View? = null
    var mActivity: FragmentActivity? = null
        protected set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = activity
        mInflate = inflater.inflate(R.layout.fragment_base_ui, container, false)
        val flBaseContent = mInflate?.findViewById<FrameLayout>(R.id.flBaseContent)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The `!!` throws if the fragment has no activity. Inflating with a null parent drops the
        // child root's own layout params, so MATCH_PARENT params are passed explicitly.
        flBaseContent?.addView(LayoutInflater.from(mActivity!!).inflate(layoutResId(), null), params)
        return mInflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus(true)
        initView()
        // When offline, initView has already run but requestData is skipped. A later
        // RefreshDataEvent is the only path here that retries it.
        if (!SystemUtils.isNetworkConnected()){
            mActivity?.toast("当前网络不可用，请查看网络状态")
            return
        }
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the registration made in onViewCreated, and the isRegistered checks make
        // repeated calls harmless.
        registerEventBus(false)
    }

    open fun needEventBus(): Boolean {
        return false
    }

    private fun registerEventBus(register: Boolean) {
        // A subclass must override needEventBus to return true, otherwise refreshData is never
        // delivered.
        if (!needEventBus()) return
        if (register) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
        } else {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Delivered on the main thread, so requestData may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: AppEvent.RefreshDataEvent) {
        requestData()
    }
    private var alertDialog: AlertDialog? = null
    fun showLoadingDialog() {
        // Each call builds a new dialog and overwrites the stored reference, so
        // dismissLoadingDialog only closes the most recent one.
        alertDialog = AlertDialog.Builder(context).create()
        // A ColorDrawable with its default color gives the window a transparent background,
        // leaving only the loading layout visible.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable())
        alertDialog?.setCancelable(true)
        alertDialog?.show()
        alertDialog?.setContentView(R.layout.dialog_loading)
        alertDialog?.setCanceledOnTouchOutside(false)
    }
    fun dismissLoadingDialog() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }
    abstract fun layoutResId(): Int
    abstract fun initView()
    abstract fun requestData()
}
