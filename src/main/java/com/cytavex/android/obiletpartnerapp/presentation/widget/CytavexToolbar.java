/*
 * A Toolbar subclass whose two constructors pass the context and XML attributes straight on,
 * adding no behavior.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class CytavexToolbar extends Toolbar {

    public CytavexToolbar(Context context) {
        super(context);
    }

    public CytavexToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
