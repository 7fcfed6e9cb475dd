/*
 * Creates its own CytavexEditText in the constructor and adds it as a child, with the field's
 * input type taken from the XML attributes. Text for validation is always read trimmed. The
 * validator returns null for input it accepts and an error message otherwise, and isValid and
 * setStatus each run it again on the current text.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

/**
 * A labelled text input with its own field (android:hint is its label, android:inputType its
 * field's type) and a validator. STATUS_ERROR (9) shows the validator's message under the field; any
 * other status clears it.
 */
public class CytavexInputLayout extends TextInputLayout {

    public static final int STATUS_ERROR = 9;
    /**
     * The namespace used to read android: attributes from the AttributeSet.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final CytavexEditText editText;
    private CytavexInputValidator validator;

    public CytavexInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new CytavexEditText(getContext());
        // Falls back to plain text when android:inputType is absent; attrs is read directly here,
        // so it must not be null.
        editText.setInputType(attrs.getAttributeIntValue(ANDROID, "inputType", InputType.TYPE_CLASS_TEXT));
        addView(editText);
    }

    public CytavexEditText getInputEditText() {
        return editText;
    }

    public String getInputString() {
        return editText.getText(true).toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setValidator(CytavexInputValidator validator) {
        this.validator = validator;
    }

    public boolean isValid() {
        // With no validator, the input always counts as valid; for example, "  ab " is checked as
        // "ab".
        return validator == null || validator.validate(getInputString()) == null;
    }

    public void setStatus(int status) {
        // Example: with status 9 and a validator that rejects empty input, an empty field shows
        // that message, while status 0, or no validator at all, clears the error.
        setError(status == STATUS_ERROR && validator != null ? validator.validate(getInputString()) : null);
    }

    public void requestInputFocus() {
        editText.requestFocus();
    }

    public void setInputFocusChangeListener(InputFocusChangeListener listener) {
        // The field keeps a single focus listener, so each call replaces the one before.
        editText.setOnFocusChangeListener(listener::onFocusChange);
    }

    public interface InputFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }
}
