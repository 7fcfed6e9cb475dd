/*
 * Holds a success flag and a message, returned by the reset-password, ticket cancel and ticket
 * open calls.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

public class SuccessResponse {
    public boolean success;
    public String message;
}
