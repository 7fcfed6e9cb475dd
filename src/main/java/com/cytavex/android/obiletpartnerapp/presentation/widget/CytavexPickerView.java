package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A tappable field that shows what was picked for it, or its hint until then. */
public class CytavexPickerView extends AppCompatTextView {

    public CytavexPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPickerText(String text) {
        setText(text);
    }
}
