/*
 * Represents a member's profile as the customer, update and signup calls return it.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

public class User {
    public long id;
    public String fullName;
    public String email;
    public long phone;
    public long govId;
    public boolean gender;
}
