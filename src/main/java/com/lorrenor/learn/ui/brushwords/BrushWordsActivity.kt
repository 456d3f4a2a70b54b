/*
 * Hosts a BrushWordsFragment. The word and single extras from the launching intent are copied into
 * the fragment's arguments, with absent extras stored as null, and the fragment then replaces
 * whatever is in the flBrushFragment container.
 */
package com.lorrenor.learn.ui.brushwords

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity

@Route(path = "/app/brushWords")
class BrushWordsActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_brush_words
    }

    override fun initView() {
        val fragment = BrushWordsFragment()
        val bundle = Bundle()
        bundle.putString("word", intent.getStringExtra("word"))
        bundle.putString("single", intent.getStringExtra("single"))
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.flBrushFragment, fragment).commit()
    }
}
