/*
 * Plain data for one alert. The field defaults make a new instance a server-sourced error with no
 * follow-up action. Callers such as ErrorMessageFactory fill in the message, title and button
 * texts.
 */
package com.cytavex.android.obiletpartnerapp.presentation.exception;

import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertPresenterAction;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;

public class CytavexErrorMessage {
    public String message;
    public MessageType messageType = MessageType.ERROR;
    public AlertType alertType = AlertType.SERVICE;
    public String title;
    public String basicButton;
    public String actionButton;
    public AlertPresenterAction action = AlertPresenterAction.NONE;
}
