/*
 * Request parameters that add the current user's token when they are logged in, plus a helper that
 * adds files under indexed field names.
 */
package com.norrotix.android.show.util;

import android.app.Activity;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.app.AppContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public final class UploadParams extends RequestParams {

	public UploadParams(Activity activity) {
		if (((AppContext) activity.getApplication()).getCurrentUser().isLoggedIn()) {
			this.put("token",
					((AppContext) activity.getApplication()).getCurrentUser().getToken());
		}
		
	}

	/**
	 * 添加表单数据集合
	 * 
	 * @param prefix
	 *            集合对应的标签名,如：content
	 * @param files
	 *            集合
	 */
	public void putFileList(String prefix, List files) {
		// Example: prefix "content" with two files gives the keys content[0] and content[1]. A
		// file that cannot be found is skipped but still uses up its index.
		prefix += "[";
		for (int i = 0; files != null && i < files.size(); i++) {
			try {
				put(prefix + i + "]", (File) files.get(i));
			} catch (FileNotFoundException e) {
			}
		}
	}
}
