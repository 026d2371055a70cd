// Stand-in for TUIKit's DateTimeUtil: the short "time ago" text for a post or request time.
// The time is epoch seconds or milliseconds (a Long, a number string, or "yyyy-MM-dd HH:mm:ss").
package com.tencent.qcloud.tuikit.timcommon.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds a short relative-time text from a Long, a number string or a "yyyy-MM-dd HH:mm:ss"
 * string. Values below 100,000,000,000 count as seconds: 1,700,000,000 becomes 1,700,000,000,000
 * ms. Ninety minutes ago gives "1小时前". Anything from one to two days ago gives "昨天" plus the time,
 * whatever the calendar day. A future time gives "刚刚".
 */
public class DateTimeUtil {
    public static String getDyTimeFormatText(Object time) {
        long millis = toMillis(time);
        if (millis <= 0) return "";
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60_000L) return "刚刚";
        if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
        if (diff < 86_400_000L) return diff / 3_600_000L + "小时前";
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        String pattern = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd";
        if (diff < 2 * 86_400_000L) pattern = "昨天 HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static long toMillis(Object time) {
        if (time == null) return 0;
        long value;
        if (time instanceof Number) {
            value = ((Number) time).longValue();
        } else {
            String s = time.toString().trim();
            try {
                value = Long.parseLong(s);
            } catch (NumberFormatException e) {
                try {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(s).getTime();
                } catch (ParseException e2) {
                    return 0;
                }
            }
        }
        return value < 100_000_000_000L ? value * 1000 : value;
    }
}
