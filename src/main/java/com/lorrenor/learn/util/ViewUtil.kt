/*
 * View helpers: switching an EditText between masked and plain text, converting dp to pixels with
 * the display density, and hiding a view together with its enabled state.
 */
package com.lorrenor.learn.util

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.View
import android.widget.EditText

// 密码明文/密文切换，光标保持在末尾
fun EditText.changePwdType() {
    transformationMethod = if (transformationMethod is PasswordTransformationMethod)
        HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    setSelection(text.length)
}

/**
 * The conversion scales by the display density, so 8 dp on a density of 2.0 gives 16 px.
 */
fun dp2px(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

// 显示并可用，或隐藏并不可用
fun View.visibleEnable(show: Boolean) {
    // INVISIBLE rather than GONE, so a hidden view still takes its space in the layout.
    visibility = if (show) View.VISIBLE else View.INVISIBLE
    isEnabled = show
}
