/*
 * Builds ValidatorErrorMessage objects from string resources, one factory method for each kind of
 * input. Each kind-specific method goes through create, which reads the empty and invalid texts
 * and leaves minLength null. getMinLenghtGeneralErrorMessage instead formats one text that carries
 * a length and uses it in all four slots. Every call needs a Context that can resolve the
 * resources, and it returns a new object.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import android.content.Context;

import com.cytavex.android.obiletpartnerapp.R;

/** The texts of each kind of input's errors. */
public final class ValidatorErrorMessageFactory {

    private ValidatorErrorMessageFactory() { }

    private static ValidatorErrorMessage create(Context context, int empty, int invalid) {
        ValidatorErrorMessage messages = new ValidatorErrorMessage();
        messages.empty = context.getString(empty);
        messages.invalid = context.getString(invalid);
        // Too short and too long reuse the invalid text, so a length failure shows the same
        // message as a format failure.
        messages.tooShort = messages.invalid;
        messages.tooLong = messages.invalid;
        return messages;
    }

    public static ValidatorErrorMessage getEmailErrorMessages(Context context) {
        return create(context, R.string.validation_email_empty, R.string.validation_email_invalid);
    }

    public static ValidatorErrorMessage getPasswordErrorMessages(Context context) {
        // For passwords the invalid slot holds the short-password text, so every non-empty failure
        // shows that one text.
        return create(context, R.string.validation_password_empty, R.string.validation_password_short);
    }

    public static ValidatorErrorMessage getFullNameErrorMessages(Context context) {
        return create(context, R.string.validation_name_empty, R.string.validation_name_invalid);
    }

    public static ValidatorErrorMessage getPhoneErrorMessages(Context context) {
        return create(context, R.string.validation_phone_empty, R.string.validation_phone_invalid);
    }

    public static ValidatorErrorMessage getTcErrorMessages(Context context) {
        return create(context, R.string.validation_tc_empty, R.string.validation_tc_invalid);
    }

    public static ValidatorErrorMessage getExpDateErrorMessages(Context context) {
        return create(context, R.string.validation_exp_date_empty, R.string.validation_exp_date_invalid);
    }

    public static ValidatorErrorMessage getCreditCardNumberErrorMessages(Context context) {
        return create(context, R.string.validation_card_empty, R.string.validation_card_invalid);
    }

    public static ValidatorErrorMessage getCvcNumberErrorMessages(Context context) {
        return create(context, R.string.validation_cvc_empty, R.string.validation_cvc_invalid);
    }

    public static ValidatorErrorMessage getHesCodeErrorMessages(Context context) {
        return create(context, R.string.validation_hes_empty, R.string.validation_hes_invalid);
    }

    /** "At least length characters" for every error, the least length kept for the validator. */
    public static ValidatorErrorMessage getMinLenghtGeneralErrorMessage(Context context, int length) {
        ValidatorErrorMessage messages = new ValidatorErrorMessage();
        // The length is the format argument of the resource text.
        messages.empty = context.getString(R.string.validation_min_length, length);
        messages.tooShort = messages.empty;
        messages.tooLong = messages.empty;
        messages.invalid = messages.empty;
        // Only this method sets minLength; objects from create keep it null.
        messages.minLength = length;
        return messages;
    }
}
