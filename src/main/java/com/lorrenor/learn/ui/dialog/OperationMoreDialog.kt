/*
 * Shows a bottom sheet of actions for one word: toggle collection, report an error, show or hide
 * definitions, and cancel. The word id, word and collect state come from the arguments set by
 * newInstance, while the two click callbacks are held only as constructor properties. initView
 * wires the buttons, and most actions call the host or navigate and then close at once. The
 * definition toggle instead updates the account config, passes the new value to hideDef, and
 * closes when hideDefLiveData emits.
 */
package com.lorrenor.learn.ui.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.brushwords.BrushWordViewModel
import com.lorrenor.learn.util.toast

class OperationMoreDialog(
    val collectClick: (Int) -> Unit = {},
    val defClick: () -> Unit = {},
) : BaseDialogFragment() {

    companion object {
        private const val keyWordId = "wordId"
        private const val keyWord = "word"
        private const val keyCollect = "collect"

        fun newInstance(
            wordId: String?,
            word: String?,
            collectClick: (Int) -> Unit,
            defClick: () -> Unit,
            collection: Int
        ): OperationMoreDialog {
            val args = Bundle()
            args.putString(keyWordId, wordId)
            args.putString(keyWord, word)
            args.putInt(keyCollect, collection)
            val fragment = OperationMoreDialog(collectClick, defClick)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not restored with the fragment, so a recreated sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    // This overrides the base wrap-content height with a fixed dimension.
    override fun getHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.more_dialog_height)
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_operation_more
    }

    override fun initView() {
        var collection = 0
        var wordId: String? = ""
        var word: String? = ""
        if (arguments != null) {
            wordId = arguments?.getString(keyWordId, "")
            word = arguments?.getString(keyWord, "")
            collection = arguments?.getInt(keyCollect, 0) ?: 0
            // A collection value of 1 shows ic_collect; any other value shows the black icon.
            requireView().findViewById<ImageView>(R.id.tvCollect).setImageResource(
                if (collection == 1) R.drawable.ic_collect else R.drawable.icon_collect_black
            )
            val userInfo = AccountService.accountInfo()
            // With no user config, the label starts in the show state, 0.
            setHideDefText(
                if (null != userInfo?.userConfig) userInfo.userConfig!!.showDefined.toInt() else 0
            )
        }
        val viewModel = ViewModelProvider(this).get(BrushWordViewModel::class.java)
        // These observers use the fragment as owner, so they live until the fragment is destroyed
        // rather than its view.
        viewModel.hideLiveData.observe(this, {
            if (it == true) {
                toast("隐藏成功")
                dismiss()
            }
        })
        viewModel.againLiveData.observe(this, {
            // The toast reflects the repeat flag already in the account config when againLiveData
            // emits.
            if (AccountService.accountInfo()?.userConfig?.repeat == true)
                toast("打开自动重复")
            else toast("关闭自动重复")
            dismiss()
        })
        viewModel.hideDefLiveData.observe(this, {
            dismiss()
        })
        requireView().findViewById<ImageView>(R.id.tvCollect)
            .setOnClickListener {
                // The host receives the collect state the sheet opened with, not a toggled value.
                collectClick(collection)
                dismiss()
            }
        requireView().findViewById<ImageView>(R.id.tvReportError).setOnClickListener {
            // Opens the report screen with the word and id under the same keys used in the
            // arguments.
            ARouter.getInstance().build("/app/report")
                .withString(keyWord, word)
                .withString(keyWordId, wordId)
                .navigation()
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.tvHideDef).setOnClickListener {
            val userInfo = AccountService.accountInfo()
            // showDefined equal to 1 means definitions are shown. The click flips it in the
            // in-memory config, so 1 becomes 0 and the label switches to the show state.
            val isShow = userInfo?.userConfig?.showDefined == 1L
            userInfo?.userConfig?.showDefined = if (isShow) 0L else 1L
            defClick()
            if (isShow) toast("已隐藏释义") else toast("已显示释义")
            setHideDefText(if (isShow) 0 else 1)
            // The sheet stays open until hideDefLiveData emits, since that observer is what
            // dismisses it.
            viewModel.hideDef(if (isShow) 0 else 1)
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun setHideDefText(isShow: Int?) {
        requireView().findViewById<TextView>(R.id.tvHideDefText)
            .text = if (isShow == 1) "隐藏释义" else "显示释义"
        requireView().findViewById<ImageView>(R.id.tvHideDef)
            .setImageDrawable(
                resources.getDrawable(
                    if (isShow == 1) R.drawable.icon_hide else R.drawable.icon_show
                )
            )
    }
}
