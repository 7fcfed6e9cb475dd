/*
 * Holds the member details sent to signup and to the customer update call. phone and govId are
 * nullable Longs.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class MemberNewRequest {
    public String email;
    public String fullName;
    public String firstName;
    public String lastName;
    public boolean gender;
    public Long phone;
    public Long govId;
    public String password;
}
