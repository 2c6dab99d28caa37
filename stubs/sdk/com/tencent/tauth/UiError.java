// Stand-in for the QQ SDK: the error handed to IUiListener.onError (the stand-in never fails, and the
// app reads nothing from it).
package com.tencent.tauth;

public class UiError {
}
