/*
 * Provides a shared base for dialog fragments that show a subclass's layout as a title-less
 * bottom-anchored dialog. Subclasses supply the layout and view setup. They may also override the
 * size, gravity, animation, dim and cancel hooks, which onStart reads each time the dialog starts.
 * Coroutines launched through the delegated main scope run on the main thread.
 */
package com.lorrenor.learn.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorrenor.learn.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BaseDialogFragment : AppCompatDialogFragment(), CoroutineScope by MainScope() {

    abstract fun layoutRes(): Int

    abstract fun initView()

    open fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    open fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    open fun gravity(): Int {
        return Gravity.BOTTOM
    }

    open fun animStyle(): Int {
        return R.style.BottomToTopAnim
    }

    open fun dimAmount(): Float {
        return 0.8f
    }

    open fun cancelable(): Boolean {
        return true
    }

    open fun getCancelOutside(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs here, before the dialog is built later in the lifecycle, so the theme and
        // no-title style take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The container is passed with attachToRoot false because the fragment machinery attaches
        // the returned view itself.
        return LayoutInflater.from(requireActivity()).inflate(layoutRes(), container, false)
    }

    // Launches the block on the main scope, swallowing any exception it throws
    open fun lunchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            try {
                block()
            } catch (_: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned the view, so subclasses can look up views with
        // requireView inside initView.
        initView()
    }

    override fun dismiss() {
        // Every dismiss goes through the state-loss variant, so closing the dialog after the host
        // has saved its state does not throw.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied here because the dialog window exists by this point; if
        // there is no dialog, nothing is configured.
        val win = dialog?.window ?: return
        dialog?.setCancelable(cancelable())
        dialog?.setCanceledOnTouchOutside(getCancelOutside())
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win.setGravity(gravity())
        val lp = win.attributes
        win.setDimAmount(dimAmount())
        lp.height = getHeight()
        lp.width = getWidth()
        // Reassigning attributes is what pushes the changed width and height to the window.
        win.attributes = lp
        win.setWindowAnimations(animStyle())
    }

    fun show(manager: FragmentManager) {
        try {
            val ft = manager.beginTransaction()
            // The fragment is added only once, tagged with its class simple name. Any failure
            // while committing is ignored, and the dialog then does not appear.
            if (!isAdded) {
                ft.add(this, this::class.java.simpleName)
                ft.commitAllowingStateLoss()
            }
        } catch (_: Throwable) {
        }
    }
}
