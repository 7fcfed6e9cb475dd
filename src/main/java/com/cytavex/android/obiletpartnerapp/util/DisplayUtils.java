package com.cytavex.android.obiletpartnerapp.util;

import android.view.View;

public final class DisplayUtils {

    private static final long FROZEN_MILLIS = 1000;

    private DisplayUtils() { }

    /** Takes taps away from the view for a second, so that a double tap sends one request. */
    public static void frozeClickablility(View view) {
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), FROZEN_MILLIS);
    }
}
