/*
 * Holds the app's version and equipment id, sent inside a session request.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

public class SessionApplication {
    public String version;
    public String equipmentID;
}
