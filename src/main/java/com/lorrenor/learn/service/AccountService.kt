/*
 * Forwards every account call to an IAccountService provider that ARouter looks up on first use,
 * and adds listener notification on top. Login, logout and update first change state in the
 * provider, then post a message to a main-thread Handler, which later calls each registered
 * AccountListener. Registration and removal go through the same Handler, so the listener set is
 * only read and changed on the main thread, in message order. The update helpers read the current
 * UserInfo, change one field and pass it back through update.
 */
package com.lorrenor.learn.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.ui.login.data.response.UserInfo

/**
 * A service for account management
 */
object AccountService : IAccountService {
    /**
     * Resolved lazily, so ARouter must be initialised before the first account call; the lookup
     * runs once and its result is reused.
     */
    private val wrappedAccountService: IAccountService by lazy {
        ARouter.getInstance().navigation(IAccountService::class.java)
    }

    override fun isLogin(): Boolean {
        return wrappedAccountService.isLogin()
    }

    override fun isAnonymousLogin(): Boolean {
        return wrappedAccountService.isAnonymousLogin()
    }

    override fun isMember(): Boolean {
        return wrappedAccountService.isMember()
    }

    override fun gotoLogin() {
        wrappedAccountService.gotoLogin()
    }

    override fun logout() {
        wrappedAccountService.logout()
        // Posted after the provider has logged out, so listeners see the logged-out state; they
        // run on a later main-thread turn even when logout is called from the main thread.
        Message.obtain(mUIHandler, MSG_LOGOUT).sendToTarget()
    }

    override fun login(userInfo: Any?, loginType: Int) {
        wrappedAccountService.login(userInfo, loginType)
        // loginType travels in msg.obj as a boxed Int and is cast back with `as Int` in
        // handleMessage.
        Message.obtain(mUIHandler, MSG_LOGIN, loginType).sendToTarget()
    }

    override fun update(userInfo: Any?) {
        wrappedAccountService.update(userInfo)
        Message.obtain(mUIHandler, MSG_UPDATE).sendToTarget()
    }

    override fun <T> getAccountInfo(clz: Class<out T>): T? {
        return wrappedAccountService.getAccountInfo(clz)
    }

    fun accountInfo() : UserInfo? {
        return getAccountInfo(UserInfo::class.java)
    }

    fun updateDayHint(dayHintEnable: Boolean) {
        // Changes the object the provider returned, then hands it back through update so it is
        // stored and MSG_UPDATE fires; with no UserInfo nothing is stored and no listener is
        // called. The other update helpers below follow the same pattern.
        val accountInfo = accountInfo()
        if (accountInfo != null) {
            accountInfo.userConfig.dayHint = dayHintEnable
            update(accountInfo)
        }
    }

    fun updateMemberState(state: Int) {
        val accountInfo = accountInfo()
        if (accountInfo != null) {
            accountInfo.isMember = state
            update(accountInfo)
        }
    }

    fun updateAudioLanuageType(audioLanuageType: Int) {
        val accountInfo = accountInfo()
        if (accountInfo != null) {
            accountInfo.userConfig.audioLanuageType = audioLanuageType
            update(accountInfo)
        }
    }

    fun updateVoiceType(voiceType: Int) {
        val accountInfo = accountInfo()
        if (accountInfo != null) {
            accountInfo.userConfig.audioGenderType = voiceType
            update(accountInfo)
        }
    }

    fun updateDayWordHint(dayWordHint: Boolean) {
        val accountInfo = accountInfo()
        if (accountInfo != null) {
            accountInfo.userConfig.hotHint = dayWordHint
            update(accountInfo)
        }
    }

    fun updateNickName(nickName: String) {
        val accountInfo = accountInfo()
        if (accountInfo != null) {
            accountInfo.name = nickName
            update(accountInfo)
        }
    }

    fun updateAvatar(avatars: String) {
        val accountInfo = accountInfo()
        if (accountInfo != null) {
            accountInfo.avatar = avatars
            update(accountInfo)
        }
    }

    fun updateFeedbackUnread(count: Int) {
        val accountInfo = accountInfo()
        if (accountInfo != null) {
            accountInfo.feedbackUnRead = count
            update(accountInfo)
        }
    }

    override fun init(context: Context?) {
    }

    override fun getContext(): Context {
        return wrappedAccountService.getContext()
    }

    private const val MSG_LOGIN: Int = 0x1
    private const val MSG_LOGOUT: Int = 0x2
    private const val MSG_UPDATE: Int = 0x3
    private const val MSG_LISTENER_ADD: Int = 0x4
    private const val MSG_LISTENER_REMOVE: Int = 0x5

    /**
     * A HashSet, so a listener added twice is held once by equals/hashCode, and callbacks run in
     * hash order, not registration order.
     */
    private val mListeners: HashSet<AccountListener> = HashSet()

    // Listener changes and notifications are all handled on the main thread
    private val mUIHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOGIN -> {
                    // A listener may call register or unregister from inside its callback: those
                    // only post messages, so the set is not changed while this loop iterates.
                    for (iter in mListeners) {
                        iter.onLogin(AccountService, msg.obj as Int)
                    }
                }
                MSG_LOGOUT -> {
                    for (iter in mListeners) {
                        iter.onLogout(AccountService)
                    }
                }

                MSG_UPDATE -> {
                    for (iter in mListeners) {
                        iter.onUpdated(AccountService)
                    }
                }

                MSG_LISTENER_ADD -> {
                    (msg.obj as AccountListener).let {
                        mListeners.add(it)
                    }
                }

                MSG_LISTENER_REMOVE -> {
                    // Removing a listener that was never added leaves the set unchanged.
                    mListeners.remove(msg.obj)
                }
            }
        }
    }

    /**
     * Takes effect only when the main looper handles this message, so a login or update posted
     * before this call does not reach the new listener.
     */
    fun register(listener: AccountListener) {
        Message.obtain(mUIHandler, MSG_LISTENER_ADD, listener).sendToTarget()
    }

    fun unregister(listener: AccountListener) {
        Message.obtain(mUIHandler, MSG_LISTENER_REMOVE, listener).sendToTarget()
    }
}
