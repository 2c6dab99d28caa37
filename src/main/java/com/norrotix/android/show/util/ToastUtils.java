/*
 * Shows short messages in one reusable custom toast. Repeated calls change the text of the toast
 * already on screen, and a delayed ToastHideTask cancels and clears it two seconds after the
 * latest call. The toast field and the lock are shared with ToastHideTask.
 */
package com.norrotix.android.show.util;

import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.norrotix.android.show.R;

public final class ToastUtils {

    /**
     * new Handler() binds to the looper of the thread that loads this class, and the hide task
     * runs there.
     */
    private static Handler handler = new Handler();
    private static Runnable hideTask = new ToastHideTask();
    static Toast toast;
    static final Object lock = new Object();

    public static void showToast(Context context, int resId) {
        String str = context.getResources().getString(resId);
        showToast(context, str);
    }

    public static void showToast(Context context, String msg) {
        // Removing the pending hide first restarts the two-second window on every call.
        handler.removeCallbacks(hideTask);
        synchronized (lock) {
            if (toast != null) {
                TextView text = (TextView) toast.getView().findViewById(R.id.text_content);
                text.setText(msg);
            } else {
                if (context == null) {
                    return;
                }
                toast = new Toast(context);
                toast.setDuration(Toast.LENGTH_SHORT);
                WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = systemService.getDefaultDisplay();
                int height = display.getHeight();
                // The y offset is three eighths of the screen height using integer division: on a
                // 1920-pixel display it is 1920 / 8 * 3 = 720.
                toast.setGravity(Gravity.CENTER, 0, height / 8 * 3);
                LayoutInflater inflater = LayoutInflater.from(context);
                View v = inflater.inflate(R.layout.layout_toast, null);
                TextView text = (TextView) v.findViewById(R.id.text_content);
                text.setText(msg);
                toast.setView(v);
            }
        }
        handler.postDelayed(hideTask, 2000);
        toast.show();
    }

    public static void cancelToast() {
        synchronized (lock) {
            // Drops the reference without calling cancel, so the next showToast builds a new
            // toast. A hide task that is already scheduled still runs.
            toast = null;
        }
    }

}
