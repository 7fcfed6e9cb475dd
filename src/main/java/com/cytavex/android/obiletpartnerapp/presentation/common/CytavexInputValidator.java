package com.cytavex.android.obiletpartnerapp.presentation.common;

import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessage;

/**
 * Checks an input's text: present (unless empty is allowed), within its length bounds, and of the
 * right form (subclasses). validate gives the message for the first thing wrong.
 */
public class CytavexInputValidator {

    protected final Integer minLength;
    protected final Integer maxLength;
    protected final ValidatorErrorMessage messages;
    protected final boolean allowEmpty;

    public CytavexInputValidator(ValidatorErrorMessage messages) {
        this(messages.minLength, null, messages);
    }

    public CytavexInputValidator(Integer minLength, Integer maxLength, ValidatorErrorMessage messages) {
        this(minLength, maxLength, messages, false);
    }

    public CytavexInputValidator(Integer minLength, Integer maxLength, ValidatorErrorMessage messages, boolean allowEmpty) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.messages = messages;
        this.allowEmpty = allowEmpty;
    }

    /** The error message for the text, or null when it is valid. */
    public String validate(String text) {
        if (text.isEmpty()) {
            return allowEmpty ? null : messages.empty;
        }
        if (minLength != null && text.length() < minLength) {
            return messages.tooShort;
        }
        if (maxLength != null && text.length() > maxLength) {
            return messages.tooLong;
        }
        return isFormatValid(text) ? null : messages.invalid;
    }

    protected boolean isFormatValid(String text) {
        return true;
    }
}
