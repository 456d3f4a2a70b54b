/*
 * Contract for account state, login actions and stored account info, declared as an ARouter
 * IProvider so an implementation can be looked up by this type.
 */
package com.lorrenor.learn.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * A service for account management
 */
interface IAccountService : IProvider {
    fun isLogin(): Boolean

    /**
     * 是否临时登录
     */
    fun isAnonymousLogin(): Boolean
    fun isMember(): Boolean
    fun <T> getAccountInfo(clz: Class<out T>): T?
    fun gotoLogin()
    fun logout()
    fun login(userInfo: Any?, loginType: Int)
    fun update(userInfo: Any?)

    fun getContext(): Context
}
