/*
 * Background thread that reports completed shares to the server. enqueue appends a ShareType under
 * shareService.lock and wakes the thread. run takes items oldest first and posts fid, what, where,
 * time and an MD5 signature to ApiUrls.shareUrl. A response without an integer status_code counts
 * as failure, and the item is requeued a limited number of times. With the queue empty, the thread
 * waits on its own monitor. quit clears running and wakes the thread, which stops after the
 * current item and leaves any queued items unsent.
 */
package com.norrotix.android.show.service;

import android.util.Log;

import com.norrotix.android.show.app.ApiUrls;
import com.norrotix.android.show.util.HttpUtil;
import com.norrotix.android.show.util.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class ShareSenderThread extends Thread {
	final ShareService	shareService;
	private ArrayList	queue	= new ArrayList();
	private boolean		running	= true;

	private ShareSenderThread(ShareService shareService) {
		this.shareService = shareService;
	}

	/**
	 * The byte argument is ignored; it only delegates to the private constructor.
	 */
	ShareSenderThread(ShareService shareService, byte unused) {
		this(shareService);
	}

	@Override
	public final void run() {
		while (running) {
			if (queue.size() > 0) {
				ShareType data;
				synchronized (shareService.lock) {
					// Takes the oldest item under the same lock that enqueue holds while adding,
					// so the list is never changed by both at once.
					data = (ShareType) queue.remove(0);
				}
				if (data != null) {
					List<NameValuePair> params = new ArrayList<NameValuePair>();

					// Time is in whole seconds: 1234567 ms gives "1234". The signature is the MD5
					// hex of shareId, time and the fixed salt joined as text, for example shareId
					// 42 with time "1234" hashes "421234" followed by the salt.
					String time = "" + System.currentTimeMillis() / 1000;

					params.add(new BasicNameValuePair("fid", "" + data.shareId));
					params.add(new BasicNameValuePair("what", "" + data.shareWhat));
					params.add(new BasicNameValuePair("where", "" + data.shareWhere));
					params.add(new BasicNameValuePair("time", "" + time));
					params.add(new BasicNameValuePair("sig", Md5Utils.md5Hex(data.shareId + time + "YOUR_SHARE_SIG_SALT")));

					String result = HttpUtil.postForm(ApiUrls.shareUrl, params);

					try {
						JSONObject json = new JSONObject(result);

						// throws when the response carries no status code
						json.getInt("status_code");

						// Both switches only turn codes into labels for the success log; an
						// unlisted code logs as "default".
						String shareWhat = "default";

						switch (data.shareWhat) {
						case 0:
							shareWhat = "SHARE_WHAT_MY_CONSTRUCTOR";
							break;

						case 1:
							shareWhat = "SHARE_WHAT_MY_PRODUCT";
							break;

						case 2:
							shareWhat = "SHARE_WHAT_MY_FANS";
							break;

						case 3:
							shareWhat = "SHARE_WHAT_CONSTRUCTOR";
							break;

						case 4:
							shareWhat = "SHARE_WHAT_PRODUCT";
							break;

						case 5:
							shareWhat = "SHARE_WHAT_NEWS";
							break;

						case 6:
							shareWhat = "SHARE_WHAT_FCODE";
							break;
						}

						String shareWhere = "default";

						switch (data.shareWhere) {
						case 0:
							shareWhere = "SHARE_WHERE_WX_HUIHUA";
							break;

						case 1:
							shareWhere = "SHARE_WHERE_WX_FRIENDS";
							break;

						case 2:
							shareWhere = "SHARE_WHERE_QQ_ZONE";
							break;

						case 3:
							shareWhere = "SHARE_WHERE_XL_BLOG";
							break;
						}

						Log.d("SHARE_TEXT", "SUCESS：\nwhat：" + shareWhat + "\nwhere：" + shareWhere);
					} catch (Exception e) {
						// A failed item is requeued at the tail only while retryCount is below 5,
						// raising it by one each time. It is retried at once, with no delay, after
						// the items already queued.
						if (data.retryCount < 5) {
							data.retryCount++;
							enqueue(data);
						}
						Log.d("SHARE_TEXT", "ERROR");
					}
				}
				// Goes straight back to check running and the queue, without waiting.
				continue;
			}
			try {
				synchronized (this) {
					// Sleeps until enqueue or quit calls notify; interrupts are ignored and
					// running is checked again. Checked under this monitor, so a notify that came
					// after the check above is not lost.
					if (running && queue.isEmpty())
						wait();
				}
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Callable from any thread. It adds under the shared lock, then notifies on this monitor,
	 * which is the one run waits on.
	 */
	public final void enqueue(ShareType data) {
		synchronized (shareService.lock) {
			queue.add(data);
		}
		try {
			synchronized (this) {
				notify();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The notify wakes a waiting run so it sees running as false and leaves its loop.
	 */
	public final void quit() {
		running = false;
		try {
			synchronized (this) {
				notify();
			}
		} catch (Exception e) {
		}
	}
}
