// Stand-in for the QQ SDK: how a sign-in, profile or share call reports back.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
