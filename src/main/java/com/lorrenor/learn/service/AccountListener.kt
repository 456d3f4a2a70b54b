/*
 * Callbacks for account login, logout and update events, each naming the sending service.
 */
package com.lorrenor.learn.service

interface AccountListener {
    fun onLogin(sender: IAccountService, type: Int)
    fun onLogout(sender: IAccountService)
    fun onUpdated(sender: IAccountService)
}
