/*
 * Body of the session call. connection is declared as Object, so Gson writes it by the runtime
 * type of whatever it holds.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

import com.cytavex.android.obiletpartnerapp.data.model.SessionApplication;

public class SessionRequest {
    public int type;
    public Object connection;
    public SessionApplication application;
}
