/*
 * An AppCompatCheckBox with no behaviour of its own; its constructors cover creation in code and
 * from layout XML.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CytavexCheckBox extends AppCompatCheckBox {

    public CytavexCheckBox(Context context) {
        super(context);
    }

    public CytavexCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
