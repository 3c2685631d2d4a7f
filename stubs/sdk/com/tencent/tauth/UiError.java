// Stand-in for the QQ Connect SDK's error holder (com.tencent.tauth.UiError).
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
