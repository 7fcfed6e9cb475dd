/*
 * An AppCompatImageView with nothing added; its two constructors serve creation in code and
 * inflation from layout XML.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CytavexImageView extends AppCompatImageView {

    public CytavexImageView(Context context) {
        super(context);
    }

    public CytavexImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
