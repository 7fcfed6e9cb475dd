/*
 * A RecyclerView that adds no behaviour; its two constructors cover creation in code and inflation
 * from layout XML.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CytavexRecyclerView extends RecyclerView {

    public CytavexRecyclerView(Context context) {
        super(context);
    }

    public CytavexRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
