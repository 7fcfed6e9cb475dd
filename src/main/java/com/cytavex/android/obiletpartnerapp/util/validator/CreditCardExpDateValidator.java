/*
 * Checks MM/YY expiry text. The pattern limits the month to 01 to 12, the year is read as 20YY,
 * and the date passes while its month is the current one or later.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

import java.util.Calendar;

/** An expiry date MM/YY whose month has not ended. */
public class CreditCardExpDateValidator extends CytavexInputValidator {

    public CreditCardExpDateValidator(ValidatorErrorMessage messages) {
        super(null, null, messages);
    }

    @Override
    protected boolean isFormatValid(String text) {
        if (!text.matches("(0[1-9]|1[0-2])/[0-9]{2}")) {
            return false;
        }
        int month = Integer.parseInt(text.substring(0, 2));
        int year = 2000 + Integer.parseInt(text.substring(3));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1. In March 2026, 03/26 passes and 02/26
        // fails.
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }
}
