// Stand-in for the QQ open SDK's result listener (sign-in with QQ): the three callbacks the app
// implements.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onCancel();

    void onError(UiError error);
}
