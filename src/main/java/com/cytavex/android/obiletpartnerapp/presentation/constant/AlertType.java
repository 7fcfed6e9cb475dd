package com.cytavex.android.obiletpartnerapp.presentation.constant;

/** Where an alert comes from: the app itself or the server. */
public enum AlertType {
    CLIENT, SERVICE
}
