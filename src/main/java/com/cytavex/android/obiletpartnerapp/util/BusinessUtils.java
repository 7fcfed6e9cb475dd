package com.cytavex.android.obiletpartnerapp.util;

import android.content.Context;

public final class BusinessUtils {

    private static final String FRONT_VOWELS = "eiöü";
    private static final String VOWELS = "aıoueiöü";

    private BusinessUtils() { }

    /**
     * A day's name with the Turkish suffix that the next-day header needs: the accusative for the
     * first day ("Cuma'yı", "Pazar'ı") and the dative for the second ("Cumartesi'ye", "Pazar'a").
     */
    public static String getProperDayName(String dayName, boolean isFirstDay, Context context) {
        String lower = dayName.toLowerCase(new java.util.Locale("tr", "TR"));
        char lastVowel = 'a';
        for (char c : lower.toCharArray()) {
            if (VOWELS.indexOf(c) >= 0) {
                lastVowel = c;
            }
        }
        boolean front = FRONT_VOWELS.indexOf(lastVowel) >= 0;
        String buffer = VOWELS.indexOf(lower.charAt(lower.length() - 1)) >= 0 ? "y" : "";
        String suffix = isFirstDay ? (front ? "i" : "ı") : (front ? "e" : "a");
        return dayName + "'" + buffer + suffix;
    }
}
