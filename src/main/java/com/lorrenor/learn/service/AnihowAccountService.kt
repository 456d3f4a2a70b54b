/*
 * Keeps the signed-in user as a UserInfo in memory and as JSON in SpUtils.User.userInfo, and opens
 * the login screen through ARouter. init reloads the memory copy from the stored JSON; login and
 * update write both copies, and logout clears both.
 */
package com.lorrenor.learn.service

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.AnihowApp
import com.lorrenor.learn.R
import com.lorrenor.learn.ui.login.data.response.UserInfo
import com.lorrenor.learn.util.JsonUtil
import com.lorrenor.learn.util.SpUtils

@Route(path = "/service/account")
class AnihowAccountService : IAccountService {
    private var userInfo: UserInfo? = null

    override fun isLogin(): Boolean {
        // Reads the stored JSON, not the memory copy, so the empty string written by logout means
        // logged out.
        return !TextUtils.isEmpty(SpUtils.User.userInfo)
    }

    override fun isAnonymousLogin(): Boolean {
        val userInfo = getAccountInfo(UserInfo::class.java)
        // True only when account info exists and its isAnonymous field is 0.
        return userInfo != null && userInfo.isAnonymous == 0
    }

    override fun isMember(): Boolean {
        val userInfo = this.userInfo
        if (userInfo != null) {
            return userInfo.isMember == 1
        } else {
            return false
        }
    }

    override fun gotoLogin() {
        ARouter.getInstance().build("/app/login")
                .withTransition(R.anim.activity_down_open, R.anim.activity_hold)
                .navigation()
    }

    override fun logout() {
        SpUtils.User.userInfo = ""
        userInfo = null
    }

    override fun login(userInfo: Any?, loginType: Int) {
        // loginType is not used here; login stores the same way update does.
        update(userInfo)
    }

    override fun update(userInfo: Any?) {
        if (userInfo is UserInfo) {
            this.userInfo = userInfo
        }

        // Serializes whatever value is passed, while the memory copy changes only for a UserInfo.
        SpUtils.User.userInfo = JsonUtil.toJson(userInfo)
    }

    override fun <T> getAccountInfo(clz: Class<out T>): T? {
        return if (clz == UserInfo::class.java) {
            // Unchecked cast: only UserInfo::class.java returns the cached object; any other class
            // gets null.
            userInfo as T
        } else null
    }

    override fun init(context: Context?) {
        // The `as?` leaves userInfo null when the parsed value is not a UserInfo.
        this.userInfo = JsonUtil.fromJson(SpUtils.User.userInfo, UserInfo::class.java) as? UserInfo

    }

    override fun getContext(): Context {
        return AnihowApp.getContext();
    }
}
