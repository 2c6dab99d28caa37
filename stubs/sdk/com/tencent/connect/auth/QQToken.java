// Stand-in for the QQ SDK: the signed-in QQ user's openid and access token, filled by Tencent.login.
package com.tencent.connect.auth;

public class QQToken {
	private String	openId;
	private String	accessToken;
	private long	expiresAt;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken, long expiresInSeconds) {
		this.accessToken = accessToken;
		this.expiresAt = System.currentTimeMillis() + expiresInSeconds * 1000;
	}

	public boolean isValid() {
		return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
	}
}
