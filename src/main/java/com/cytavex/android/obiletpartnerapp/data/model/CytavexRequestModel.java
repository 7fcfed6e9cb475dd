package com.cytavex.android.obiletpartnerapp.data.model;

/** Body of a call that names its API method and the session it runs in. */
public class CytavexRequestModel<T> {
    public String method;
    public String sessionId;
    public T data;

    public CytavexRequestModel(String method, String sessionId, T data) {
        this.method = method;
        this.sessionId = sessionId;
        this.data = data;
    }
}
