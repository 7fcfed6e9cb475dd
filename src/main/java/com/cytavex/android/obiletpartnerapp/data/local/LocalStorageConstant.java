/*
 * Holds keys for LocalStorage: the preferences file name and the key of a stored equipment id.
 */
package com.cytavex.android.obiletpartnerapp.data.local;

public final class LocalStorageConstant {
    public static final String PREFERENCES = "cytavex_storage";
    public static final String EQUIPMENT_ID = "equipment_id";

    private LocalStorageConstant() { }
}
