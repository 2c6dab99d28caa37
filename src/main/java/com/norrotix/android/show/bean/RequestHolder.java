/*
 * Holds one HTTP request as a mutable record: its URL, loopj RequestParams, a cancelled flag and
 * four callbacks for retry, success, error and finish. The constructor sets every field, all
 * fields stay public, and clear() empties the holder again.
 */
package com.norrotix.android.show.bean;

import com.loopj.android.http.RequestParams;
import com.norrotix.android.show.util.ErrorCallback;
import com.norrotix.android.show.util.FinishCallback;
import com.norrotix.android.show.util.RetryCallback;
import com.norrotix.android.show.util.SuccessCallback;

public final class RequestHolder {

    public boolean cancelled;
    public String url;
    public RequestParams params;
    public RetryCallback retryListener;
    public SuccessCallback successListener;
    public ErrorCallback failureListener;
    public FinishCallback finishListener;

    public RequestHolder(boolean cancelled, String url, RequestParams params, RetryCallback retryListener, SuccessCallback successListener, ErrorCallback failureListener, FinishCallback finishListener) {
        this.cancelled = cancelled;
        this.url = url;
        this.params = params;
        this.retryListener = retryListener;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.finishListener = finishListener;
    }

    /**
     * Sets cancelled back to false rather than true, so a cleared holder reads as not cancelled;
     * nulling the URL, params and callbacks drops the holder's references to them.
     */
    public final void clear() {
        cancelled = false;
        url = null;
        params = null;
        retryListener = null;
        successListener = null;
        failureListener = null;
        finishListener = null;
    }
}
