/*
 * Holds the credentials sent to login, and sent wrapped in a CytavexRequestModel to the members
 * call.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class MemberValidRequest {
    public String id;
    public String username;
    public String password;
}
