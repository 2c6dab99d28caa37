/*
 * Receives the parsed response and its status_desc when status_code is 0.
 */
package com.norrotix.android.show.util;

import org.json.JSONObject;

public interface SuccessCallback {
	public void onSuccess(JSONObject rspJsonObject, String description);
}
