/*
 * Cancels the shared toast and clears ToastUtils.toast under ToastUtils.lock, so the next
 * showToast builds a fresh one.
 */
package com.norrotix.android.show.util;

final class ToastHideTask implements Runnable {
    @Override
    public final void run() {
        synchronized (ToastUtils.lock) {
            if (ToastUtils.toast != null) {
                ToastUtils.toast.cancel();
            }
            ToastUtils.toast = null;
        }
    }
}
