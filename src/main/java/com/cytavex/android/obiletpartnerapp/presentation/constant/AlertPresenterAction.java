package com.cytavex.android.obiletpartnerapp.presentation.constant;

/** What a dialog does once its error alert is answered. */
public enum AlertPresenterAction {
    NONE, GO_TO_MAIN_PAGE, NAVIGATE_BACK;

    /** The values that an alert's buttons emit. */
    public static final int BASIC_BUTTON = 0;
    public static final int ACTION_BUTTON = 1;
}
