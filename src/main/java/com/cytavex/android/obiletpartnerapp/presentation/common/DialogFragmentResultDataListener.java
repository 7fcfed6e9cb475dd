package com.cytavex.android.obiletpartnerapp.presentation.common;

import java.util.Map;

/** Receives what a dialog collected with addResultData when it closes. */
public interface DialogFragmentResultDataListener {
    void onResult(Map<String, Object> data);
}
