package com.cytavex.android.obiletpartnerapp.data.model;

/** The partner's switches, as the strings "true" or "false". */
public class PartnerParameters {
    public String enableHESCode;
    public String hESCodeIsRequired;
    public String canWebOpen;
}
