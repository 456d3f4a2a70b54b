/*
 * Sets up app-wide state at startup: it stores the Application for getContext, loads ARouter's
 * generated route tables by reflection before ARouter.init, initializes the utility library and
 * pre-initializes UMeng with a channel from manifest meta-data. The context must be stored first
 * because getContext and the channel getter both read it.
 */
package com.lorrenor.learn

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure

class AnihowApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        registerRoutes()
        ARouter.init(this)
        Utils.init(this)

        if ("prod" == "test") {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)

        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel)
    }

    /**
     * ARouter finds the route tables that its processor made by scanning the APK's dex files, which
     * Robolectric has none of; they are handed to ARouter's own register, as its register plugin does.
     */
    private fun registerRoutes() {
        // getDeclaredMethod reaches LogisticsCenter's non-public register and isAccessible allows
        // the call; invoke gets a null receiver because register is called as a static method.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in listOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        }
    }

    companion object {

        private lateinit var appContext: Application

        fun getContext(): Context = appContext

        private val channel: String
            get() =
                try {
                    // Reads UMENG_CHANNEL from the application's manifest meta-data; if the
                    // package lookup fails the channel is an empty string.
                    appContext.packageManager.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.GET_META_DATA
                    ).metaData.getString("UMENG_CHANNEL")
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
    }
}
