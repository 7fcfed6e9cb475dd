package com.cytavex.android.obiletpartnerapp.util.validator;

/** The texts a validator shows, and the least length where the messages name one. */
public class ValidatorErrorMessage {
    public String empty;
    public String tooShort;
    public String tooLong;
    public String invalid;
    public Integer minLength;
}
