package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexToolbar;

/**
 * Binding for CytavexFragment, written by hand in the form ButterKnife's processor gives. Every
 * fragment layout must hold R.id.toolbar.
 */
public class CytavexFragment_ViewBinding implements Unbinder {

  private CytavexFragment target;

  public CytavexFragment_ViewBinding(CytavexFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CytavexToolbar.class);
  }

  @Override
  public void unbind() {
    CytavexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
