// Stand-in for the JPush push SDK's rich-push page container: a plain LinearLayout, the root of
// the app's jpush_webview_layout.
package cn.jpush.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FullScreenView extends LinearLayout {
    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
