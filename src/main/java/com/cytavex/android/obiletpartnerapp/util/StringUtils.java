/*
 * A null-or-empty test, plus dropping a string's last character, which hands null and empty input
 * back unchanged.
 */
package com.cytavex.android.obiletpartnerapp.util;

public final class StringUtils {

    private StringUtils() { }

    public static boolean nullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String removeLastChar(String text) {
        return nullOrEmpty(text) ? text : text.substring(0, text.length() - 1);
    }
}
