/*
 * Severity of an alert message: information, warning or error.
 */
package com.cytavex.android.obiletpartnerapp.presentation.constant;

public enum MessageType {
    INFO, WARNING, ERROR
}
