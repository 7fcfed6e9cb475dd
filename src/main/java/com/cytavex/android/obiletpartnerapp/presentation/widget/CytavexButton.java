/*
 * An AppCompatButton that adds nothing of its own; its two constructors serve creation in code and
 * inflation from layout XML.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CytavexButton extends AppCompatButton {

    public CytavexButton(Context context) {
        super(context);
    }

    public CytavexButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
