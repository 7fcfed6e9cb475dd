package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

/**
 * A Turkish ID number: 11 digits, the first not 0; the tenth is ((odd places' sum) * 7 - (even
 * places' sum)) mod 10 over the first nine, the eleventh the sum of the first ten mod 10.
 */
public class TCValidator extends CytavexInputValidator {

    public TCValidator(ValidatorErrorMessage messages) {
        super(ValidationConstant.VALID_TC_LENGTH, ValidationConstant.VALID_TC_LENGTH, messages);
    }

    @Override
    protected boolean isFormatValid(String text) {
        if (!text.matches("[1-9][0-9]{10}")) {
            return false;
        }
        int[] d = new int[11];
        for (int i = 0; i < 11; i++) {
            d[i] = text.charAt(i) - '0';
        }
        int odd = d[0] + d[2] + d[4] + d[6] + d[8];
        int even = d[1] + d[3] + d[5] + d[7];
        int tenth = ((odd * 7 - even) % 10 + 10) % 10;
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            sum += d[i];
        }
        return d[9] == tenth && d[10] == sum % 10;
    }
}
