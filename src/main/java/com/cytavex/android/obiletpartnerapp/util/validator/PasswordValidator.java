/*
 * Adds no format check of its own; it passes the base validator the password minimum (6), null and
 * the messages.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

public class PasswordValidator extends CytavexInputValidator {

    public PasswordValidator(ValidatorErrorMessage messages) {
        super(ValidationConstant.VALID_PASSWORD_MIN_LENGTH, null, messages);
    }
}
