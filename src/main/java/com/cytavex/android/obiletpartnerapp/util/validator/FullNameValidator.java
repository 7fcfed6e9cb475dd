package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

/** A first and a last name: two words or more, letters only. */
public class FullNameValidator extends CytavexInputValidator {

    public FullNameValidator(ValidatorErrorMessage messages) {
        super(null, null, messages);
    }

    @Override
    protected boolean isFormatValid(String text) {
        return text.trim().matches("\\p{L}+( \\p{L}+)+");
    }
}
