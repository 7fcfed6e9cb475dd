package com.cytavex.android.obiletpartnerapp.presentation.common;

import com.cytavex.android.obiletpartnerapp.data.model.BusStation;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/** Orders stations by name as Turkish sorts them (Ç after C, İ after I, Ş after S). */
public class BusStationsComparator implements Comparator<BusStation> {

    private final Collator collator = Collator.getInstance(new Locale("tr", "TR"));

    @Override
    public int compare(BusStation first, BusStation second) {
        return collator.compare(first.name, second.name);
    }
}
