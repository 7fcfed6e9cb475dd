/*
 * Checks a card number by removing spaces, requiring 15 to 19 digits (the ValidationConstant
 * limits), and then running the Luhn sum.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;

/** A card number (spaces allowed) of 15 to 19 digits that passes the Luhn check. */
public class CreditCardValidator extends CytavexInputValidator {

    public CreditCardValidator(ValidatorErrorMessage messages) {
        super(null, null, messages);
    }

    @Override
    protected boolean isFormatValid(String text) {
        String digits = text.replace(" ", "");
        if (!digits.matches("[0-9]{" + ValidationConstant.VALID_CARD_MIN_LENGTH + "," + ValidationConstant.VALID_CARD_MAX_LENGTH + "}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            // Counting from the right, every second digit is doubled, and 9 is taken off when the
            // result is over 9. For 4111111111111111 the sum is 30, so it passes, while
            // 4111111111111112 sums to 31 and fails.
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
