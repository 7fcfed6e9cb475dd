package com.cytavex.android.obiletpartnerapp.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexToolbar;

/**
 * Binding for CytavexActivity, written by hand in the form ButterKnife's processor gives. The
 * toolbar is optional, since only some layouts hold one.
 */
public class CytavexActivity_ViewBinding implements Unbinder {

  private CytavexActivity target;

  public CytavexActivity_ViewBinding(CytavexActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", CytavexToolbar.class);
  }

  @Override
  public void unbind() {
    CytavexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
