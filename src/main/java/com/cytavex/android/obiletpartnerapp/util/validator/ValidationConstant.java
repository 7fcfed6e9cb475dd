/*
 * Length limits read by the validators; CreditCardValidator, for one, builds its digit-count
 * pattern from the card minimum and maximum.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

public final class ValidationConstant {
    public static final int VALID_PHONE_MIN_LENGTH = 10;
    public static final int VALID_PASSWORD_MIN_LENGTH = 6;
    public static final int VALID_TC_LENGTH = 11;
    public static final int VALID_CARD_MIN_LENGTH = 15;
    public static final int VALID_CARD_MAX_LENGTH = 19;
    public static final int VALID_HES_CODE_MIN_LENGTH = 10;
    public static final int VALID_HES_CODE_MAX_LENGTH = 10;

    private ValidationConstant() { }
}
