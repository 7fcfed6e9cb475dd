package com.cytavex.android.obiletpartnerapp.data.model.response;

/** The login's answer: the member's token under "data". */
public class LoginResponse {
    public String data;
}
