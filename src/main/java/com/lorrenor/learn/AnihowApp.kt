package com.lorrenor.learn

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure

class AnihowApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // The channel getter reads appContext, so it must be assigned before preInit below uses
        // the channel.
        appContext = this
        ARouter.init(this)
        Utils.init(this)

        if ("prod" == "test") {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)

        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel)
    }

    companion object {

        private lateinit var appContext: Application

        fun getContext(): Context = appContext

        /**
         * Read on every access; falls back to an empty string when the package lookup throws
         * NameNotFoundException.
         */
        private val channel: String
            get() =
                try {
                    appContext.packageManager.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.GET_META_DATA
                    ).metaData.getString("UMENG_CHANNEL")
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
    }
}
