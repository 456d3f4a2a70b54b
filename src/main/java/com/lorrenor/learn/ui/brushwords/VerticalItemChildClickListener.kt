/*
 * Handles taps on child views of list items at position 3 or later and ignores earlier positions.
 * Depending on the account check, it either prompts for login and routes to the login page or
 * opens a subscription dialog.
 */
package com.lorrenor.learn.ui.brushwords

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.order.SubscribeDialog
import com.lorrenor.learn.util.RouterUtil
import com.lorrenor.learn.util.toast

class VerticalItemChildClickListener(private val fragment: VerticalItemFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position >= 3) {
            // When isAnonymousLogin returns false, the user gets a login toast and is sent to the
            // login route.
            if (!AccountService.isAnonymousLogin()) {
                fragment.toast("请先进行登录!")
                RouterUtil.navigation("/app/login")
            } else {
                fragment.showLoadingDialog()
                // The loading dialog stays up until the subscribe dialog's callback dismisses it.
                val subscribeDialog = SubscribeDialog.instance {
                    fragment.dismissLoadingDialog()
                }
                subscribeDialog.show(fragment.childFragmentManager)
            }
        }
    }
}
