package com.lorrenor.learn.ui.brushwords

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity

@Route(path = "/app/wordToRead")
class WordToReadActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_word_to_read
    }

    override fun initView() {
        // The caller passes no word, so rcvVideoPhrase has nothing to show.
    }
}
