/*
 * Lets the user edit their nickname, with the field prefilled from the cached account name.
 * Tapping the title's right-hand text submits it. A non-empty name is sent through
 * UserApi.updateNicknameAndAvatar. On success the cached name is updated, the screen closes and
 * UserInfoChangeEvent is posted so other screens can refresh. On failure a toast is shown and the
 * screen stays open.
 */
package com.lorrenor.learn.ui.user

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.event.EventHelper
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.util.toast

@Route(path = "/app/updateNickName")
class UpdateNickNameActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_update_nickname
    }

    override fun initView() {
        showTitleName(resources.getString(R.string.nickname))
        setRightTv("修改")
        val editText = findViewById<EditText>(R.id.editNickName)
        editText.setText(AccountService.accountInfo()?.name)
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            findViewById<EditText>(R.id.editNickName).setText("")
        }
    }

    override fun setTitleRightTvClick(view: View?) {
        val editText = findViewById<EditText>(R.id.editNickName)
        val name = editText.text?.toString() ?: ""
        // Only length is checked, so a name of spaces only is still sent.
        if (name.length > 0) {
            showLoadingDialog()
            lunchUI {
                val resp = UserApi.updateNicknameAndAvatar(name, "")
                if (resp.success()) {
                    toast("昵称修改成功")
                    AccountService.updateNickName(name)
                    finish()
                    // Posted after the cache update, so listeners that reread AccountService see
                    // the new name.
                    EventHelper.postEvent(AppEvent.UserInfoChangeEvent)

                } else {
                    toast("昵称修改失败")
                }
                // Runs on both paths; after finish() this still applies, since finish only
                // schedules the activity to close.
                dismissLoadingDialog()
            }
        } else {
            toast("昵称不能为空")
        }
    }
}
