// Stand-in for the UMeng analytics SDK's configuration entry. The served SDK's classes fail the JVM's
// bytecode verifier, so they can't run under Robolectric, and there is no analytics service here:
// the calls do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enable) {
    }
}
