/*
 * Gives the device's ANDROID_ID from secure settings, or a random value of the same 16-hex-digit
 * shape cut from a UUID.
 */
package com.cytavex.android.obiletpartnerapp.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceUtils {

    private DeviceUtils() { }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Sixteen hex digits, the form of an Android ID. */
    public static String getRandomAndroidID() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
