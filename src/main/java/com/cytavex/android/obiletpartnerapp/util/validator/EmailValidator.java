/*
 * Accepts text that wholly matches a local part, an @, a domain and a final dot with two or more
 * letters. matches() needs the whole string to fit.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

import java.util.regex.Pattern;

public class EmailValidator extends CytavexInputValidator {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    public EmailValidator(ValidatorErrorMessage messages) {
        super(null, null, messages);
    }

    @Override
    protected boolean isFormatValid(String text) {
        return EMAIL.matcher(text).matches();
    }
}
