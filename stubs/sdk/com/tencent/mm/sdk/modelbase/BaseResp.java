// Stand-in for the WeChat SDK: WeChat's answer to a request, errCode 0 for success.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int		errCode;
	public String	transaction;

	public abstract int getType();
}
