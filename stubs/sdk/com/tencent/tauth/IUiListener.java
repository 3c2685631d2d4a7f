// Stand-in for the QQ Connect SDK's result listener (com.tencent.tauth.IUiListener). The QQ SDK is not served; this
// is the listener BaseActivity implements, with the three callbacks it overrides.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
