// Stand-in for the Weibo SDK: Weibo's answer to a share, errCode 0 for success.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int		errCode;
	public String	transaction;
}
