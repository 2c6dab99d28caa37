/*
 * Formats millisecond timestamps as a relative-age label or with fixed date patterns. It uses four
 * shared SimpleDateFormat instances in the device's default time zone.
 */
package com.norrotix.android.show.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeFormatter {
    public static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");

    public static String formatRelativeTime(long timestamp) {
        String relativeTime;
        // A zero timestamp is treated as unknown and gets a fixed label instead of an age.
        if (timestamp == 0) {
            relativeTime = "\u5f88\u4e45\u4ee5\u524d";
        } else {
            long now = System.currentTimeMillis();
            long diff = now - timestamp;
            // Every diff under one minute, including a negative diff from a future timestamp, gets
            // the same one-minute label.
            if (diff < 60 * 1000) {
                relativeTime = "1\u5206\u949f\u524d";
            } else if (diff < 60 * 60 * 1000) {
                int count = (int) (diff / (60 * 1000));
                relativeTime = count + "\u5206\u949f\u524d";
            } else if (diff < 60 * 60 * 1000 * 24) {
                // Counts are truncated. A diff of 90 minutes is 5,400,000 ms, which reaches this
                // branch and yields 1.
                int count = (int) (diff / (60 * 60 * 1000));
                relativeTime = count + "\u5c0f\u65f6\u524d";
            } else if (diff < 60 * 60 * 1000 * 24 * 10) {
                int count = (int) (diff / (60 * 60 * 1000 * 24));
                relativeTime = count + "\u5929\u524d";
            } else {
                Date date = new Date(timestamp);
                String value = dateTimeFormat.format(date);
                relativeTime = value;
            }
        }
        return relativeTime;
    }

    public static String formatMinuteTime(long timestamp) {
        Date date = new Date(timestamp);
        String value = minuteFormat.format(date);
        return value;
    }

}
