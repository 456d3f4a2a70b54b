/*
 * Shows the app version and four rows, each opening an in-app web page. Each row goes to the
 * ARouter route `/app/web` with a `url` extra and a `title` extra. Every address ends in `?` and
 * passes through `addParameter` before navigation.
 */
package com.lorrenor.learn.ui.user

import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.util.SystemUtils
import com.lorrenor.learn.util.addParameter

@Route(path = "/about/we")
class AboutWeActivity : BaseActivity() {

    override fun layoutResId(): Int {
        return R.layout.activity_about_we
    }

    override fun initView() {
        showTitleName("关于我门")
        findViewById<TextView>(R.id.tvVersion).apply {
            text = SystemUtils.getAppVersion()
        }

        val agreementBaseUrl = "https://h5.learnapp.example"

        // Tapping a row starts navigation right away. The `title` extra is the page heading shown
        // by the web route.
        findViewById<LinearLayoutCompat>(R.id.llUserAgreement).setOnClickListener {
            ARouter.getInstance().build("/app/web")
                    .withString("url", addParameter("${agreementBaseUrl}/agreement/terms/?"))
                    .withString("title","用户协议").navigation()
        }

        findViewById<LinearLayoutCompat>(R.id.llPrivacyAgreement).setOnClickListener {
            ARouter.getInstance().build("/app/web")
                    .withString("url", addParameter("${agreementBaseUrl}/agreement/privacy/?"))
                    .withString("title","隐私协议").navigation()
        }

        findViewById<LinearLayoutCompat>(R.id.llCopyrightNotice).setOnClickListener {
            ARouter.getInstance().build("/app/web")
                    .withString("url", addParameter("${agreementBaseUrl}/agreement/copyright/?"))
                    .withString("title","版权申明").navigation()
        }


        // The contact page uses its own address rather than `agreementBaseUrl`, so changing the
        // base leaves it untouched.
        findViewById<LinearLayoutCompat>(R.id.llContactUs).setOnClickListener {
            ARouter.getInstance().build("/app/web")
                    .withString("url", addParameter("https://learnapp.example/contact?"))
                    .withString("title","联系我们").navigation()
        }

    }
}
