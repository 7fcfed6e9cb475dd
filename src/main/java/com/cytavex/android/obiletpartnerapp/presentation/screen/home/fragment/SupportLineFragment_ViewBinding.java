/*
 * Wires a SupportLineFragment to its inflated view. The constructor finds the email and phone
 * views, stores the email view in the fragment's field, and routes taps on each view to onClick or
 * onClickPhone through debouncing click listeners. unbind undoes this, and it may be called only
 * once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SupportLineFragment_ViewBinding
  extends CytavexFragment_ViewBinding {
  private SupportLineFragment target;
  private View                emailView;
  private View                phoneView;

  public SupportLineFragment_ViewBinding(SupportLineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onClick'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", CytavexTextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_input_textview, "method 'onClickPhone'");

    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPhone();
      }
    });
  }

  @Override
  public void unbind() {
    SupportLineFragment target = this.target;
    // A null target is the only record that unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.email = null;

    // Clearing the listeners lets go of the anonymous listeners, which still hold the fragment.
    emailView.setOnClickListener(null);
    emailView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    super.unbind();
  }
}
