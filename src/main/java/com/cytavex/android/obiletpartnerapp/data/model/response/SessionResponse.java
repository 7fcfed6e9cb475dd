/*
 * Answer to the session call: the session id, the device id and the partner's parameters.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

import com.cytavex.android.obiletpartnerapp.data.model.PartnerParameters;

public class SessionResponse {
    public String sessionId;
    public String deviceId;
    public PartnerParameters partnerParameters;
}
