/*
 * Formats and parses dates with SimpleDateFormat and compares calendar days. stringToDate parses
 * with Locale.US and gives null on a mismatch. stringToString chains it into dateToString with the
 * default locale and gives an empty string when parsing fails. isToday and isNextDay both come
 * down to isSameDay, which compares year and day of year in the default time zone.
 */
package com.cytavex.android.obiletpartnerapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /**
     * The pattern has a literal T and no zone, so a server time is read as local time.
     */
    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final Locale TURKISH = new Locale("tr", "TR");

    private DateUtils() { }

    public static String dateToString(Date date, String pattern) {
        // A new formatter is made on every call, so calls on different threads never share one
        // SimpleDateFormat.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String dateToString(Date date, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /** Null when the text does not match the pattern. */
    public static Date stringToDate(String text, String pattern) {
        try {
            // Locale.US keeps the digits Western whatever the device language. The formatter is
            // lenient by default, so a field out of range rolls over instead of failing, and any
            // text after the match is ignored.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String stringToString(String text, String fromPattern, String toPattern) {
        Date date = stringToDate(text, fromPattern);
        return date == null ? "" : dateToString(date, toPattern);
    }

    /** "2026-12-18T08:30:00" gives "08:30". */
    public static String getTimeStringFromDateString(String text) {
        return stringToString(text, SERVER_PATTERN, "HH:mm");
    }

    public static Calendar dateByAddingDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_YEAR carries into the month and the year, so 31 December plus 1 gives 1
        // January of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar;
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    /** Whether other falls on the calendar day after day. */
    public static boolean isNextDay(Date day, Date other) {
        return isSameDay(dateByAddingDays(day, 1).getTime(), other);
    }

    public static String getDayFullNameTurkish(Date date) {
        // The full weekday name in Turkish, for example "Cuma" for a Friday.
        return dateToString(date, "EEEE", TURKISH);
    }

    private static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Both fields are needed, because day of year alone would match the same date in different
        // years.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
