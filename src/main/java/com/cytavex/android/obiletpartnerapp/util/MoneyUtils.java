/*
 * Formats an amount with Turkish thousands and decimal marks, two decimals, and the lira sign
 * after it.
 */
package com.cytavex.android.obiletpartnerapp.util;

import java.util.Locale;

public final class MoneyUtils {

    private MoneyUtils() { }

    /** 1250.5 gives "1.250,50 ₺". */
    public static String moneyStringIncludingTurkishCurrencySymbol(double amount) {
        return String.format(new Locale("tr", "TR"), "%,.2f ₺", amount);
    }
}
