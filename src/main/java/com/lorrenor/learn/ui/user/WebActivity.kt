/*
 * Loads the url extra into a WebView, using the title extra as the screen title; a missing url is
 * replaced by "" before loadUrl.
 */
package com.lorrenor.learn.ui.user

import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity

@Route(path = "/app/web")
class WebActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        showTitleName(intent.getStringExtra("title"))
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra("url") ?: "")
    }
}
