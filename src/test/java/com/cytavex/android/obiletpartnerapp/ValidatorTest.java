/*
 * Unit tests of the form validators, run without the Android runtime. Every validator shares one
 * ValidatorErrorMessage whose four messages are set to short keywords, so each assert shows which
 * rule rejected an input; a null result means the input passed. The cases cover the Turkish ID
 * number check digits, card numbers, card expiry, full names, emails and length limits.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.CreditCardExpDateValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.CreditCardValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.FullNameValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.TCValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessage;

import java.util.Calendar;

import org.junit.Test;

/** The input rules that payment, sign-up and member forms rest on. */
public class ValidatorTest {

    /**
     * Filled once by the static block before any test builds a validator, and not changed
     * afterwards.
     */
    private static final ValidatorErrorMessage MESSAGES = new ValidatorErrorMessage();

    static {
        MESSAGES.empty = "empty";
        MESSAGES.tooShort = "short";
        MESSAGES.tooLong = "long";
        MESSAGES.invalid = "invalid";
    }

    @Test
    public void turkishIdNumberNeedsBothCheckDigits() {
        TCValidator validator = new TCValidator(MESSAGES);
        // An 11-digit number passes; changing only the last or only the tenth digit fails, as does
        // a leading zero, while ten digits is "short" and the empty string "empty".
        assertNull(validator.validate("12345678950"));
        assertEquals("invalid", validator.validate("12345678951"));
        assertEquals("invalid", validator.validate("12345678960"));
        assertEquals("invalid", validator.validate("02345678950"));
        assertEquals("short", validator.validate("1234567895"));
        assertEquals("empty", validator.validate(""));
    }

    @Test
    public void cardNumberPassesLuhnAndExpiryIsNotPast() {
        CreditCardValidator card = new CreditCardValidator(MESSAGES);
        // Spaces between groups are accepted; changing the last digit fails, and eight digits is
        // reported "invalid" rather than "short".
        assertNull(card.validate("4111 1111 1111 1111"));
        assertEquals("invalid", card.validate("4111111111111112"));
        assertEquals("invalid", card.validate("41111111"));

        CreditCardExpDateValidator expiry = new CreditCardExpDateValidator(MESSAGES);
        Calendar now = Calendar.getInstance();
        // Builds MM/YY for the current month, where a zero-based month index of 2 becomes "03" and
        // YEAR % 100 gives two digits; this month passes, December of last year and month 13 fail.
        String thisMonth = String.format("%02d/%02d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR) % 100);
        assertNull(expiry.validate(thisMonth));
        assertEquals("invalid", expiry.validate(String.format("12/%02d", (now.get(Calendar.YEAR) - 1) % 100)));
        assertEquals("invalid", expiry.validate("13/40"));
    }

    @Test
    public void namesEmailsAndLengths() {
        assertNull(new FullNameValidator(MESSAGES).validate("Ayşe Yılmaz"));
        assertEquals("invalid", new FullNameValidator(MESSAGES).validate("Ayşe"));
        assertNull(new EmailValidator(MESSAGES).validate("ayse@example.com"));
        assertEquals("invalid", new EmailValidator(MESSAGES).validate("ayse@example"));
        // With limits 3 and 4, two characters is "short" and five is "long".
        CytavexInputValidator cvc = new CytavexInputValidator(3, 4, MESSAGES);
        assertEquals("short", cvc.validate("12"));
        assertEquals("long", cvc.validate("12345"));
        // With the second limit null and the extra flag true, an empty string is accepted.
        assertNull(new CytavexInputValidator(3, null, MESSAGES, true).validate(""));
    }
}
