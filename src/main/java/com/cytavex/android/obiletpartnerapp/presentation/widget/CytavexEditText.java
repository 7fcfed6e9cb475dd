package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;

import com.google.android.material.textfield.TextInputEditText;

/** The text field inside a CytavexInputLayout. */
public class CytavexEditText extends TextInputEditText {

    public CytavexEditText(Context context) {
        super(context);
    }

    /** The text as typed, or without its surrounding spaces when trimmed. */
    public CharSequence getText(boolean trimmed) {
        String text = getText() == null ? "" : getText().toString();
        return trimmed ? text.trim() : text;
    }
}
