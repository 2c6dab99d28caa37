// Stand-in for the Weibo SDK: an activity that receives Weibo's answer implements Response.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse response);
	}
}
