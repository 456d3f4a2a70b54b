// Stand-in for the QQ open SDK's Tencent client (sign-in with QQ). The sign-in service is not
// rebuilt: login and handleResultData report onCancel() to the listener; the session is valid
// only once a token has been set, and openId/accessToken are kept as set.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken qqToken = new QQToken();
    private String openId;
    private String accessToken;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public String getOpenId() { return openId; }

    public void setOpenId(String openId) { this.openId = openId; }

    public void setAccessToken(String token, String expiresIn) { this.accessToken = token; }

    public String getAccessToken() { return accessToken; }

    public QQToken getQQToken() { return qqToken; }

    public boolean isSessionValid() { return accessToken != null; }

    /** No sign-in service here: the listener is told the user cancelled. Returns 0. */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
        return 0;
    }

    /** An activity result with data is handed to the listener as a cancel; none gives false. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null) return false;
        listener.onCancel();
        return true;
    }
}
