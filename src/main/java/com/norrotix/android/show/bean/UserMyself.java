/*
 * Holds the signed-in user's session state: login and verification flags, token, user id and a
 * UserInfo profile. copyFrom replaces all of these from another instance but keeps this object's
 * own UserInfo, so a reference obtained earlier from getInfo still sees the copied values.
 */
package com.norrotix.android.show.bean;

public class UserMyself extends Base {
	private boolean loggedIn = false;
	private boolean verified = false;
	private String token;
	private UserInfo info = new UserInfo();

	/**
	 * The argument must be non-null, because it is dereferenced without a check. The info values
	 * go through UserInfo.copyFrom.
	 */
	public final void copyFrom(UserMyself user) {
	    loggedIn = user.loggedIn;
	    verified = user.verified;
	    token = user.token;
	    id = user.id;
	    info.copyFrom(user.info);
	}
	
	public final boolean isLoggedIn() {
		return loggedIn;
	}

	public final void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public final boolean isVerified() {
		return verified;
	}

	public final void setVerified(boolean verified) {
		this.verified = verified;
	}

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final int getUserId() {
		return id;
	}
	
	public final void setUserId(int id) {
	    this.id = id;
	}

	public final UserInfo getInfo() {
		return info;
	}
}
