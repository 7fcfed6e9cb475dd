/*
 * Holds the email sent in the data of the reset-password call.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class ForgetPasswordRequest {
    public String email;
}
