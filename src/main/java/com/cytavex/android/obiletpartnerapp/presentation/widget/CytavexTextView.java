/*
 * An AppCompatTextView subclass whose two constructors pass the context and XML attributes
 * straight on, adding no behavior.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CytavexTextView extends AppCompatTextView {

    public CytavexTextView(Context context) {
        super(context);
    }

    public CytavexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
