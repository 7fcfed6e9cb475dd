/*
 * Connects ForgetPasswordActivity to its layout in ButterKnife's form. The base binding runs
 * first, then the e-mail field is looked up and the send button's clicks are routed to
 * onClickSend. unbind undoes these steps in reverse and then unbinds the base.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;

public class ForgetPasswordActivity_ViewBinding extends CytavexActivity_ViewBinding {
  private ForgetPasswordActivity target;

  private View onClickSendView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view found there has another type.
    target.forgetPasswordEmail = Utils.findRequiredViewAsType(source, R.id.forget_password_email, "field 'forgetPasswordEmail'", CytavexInputLayout.class);

    View onClickSendView = Utils.findRequiredView(source, R.id.forget_password_send, "method 'onClickSend'");
    this.onClickSendView = onClickSendView;
    // The debouncing listener drops repeated taps that arrive before it re-enables on the next
    // main-thread pass.
    onClickSendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPasswordEmail = null;
    // Clearing the listener releases the reference to the activity that the anonymous listener
    // holds.
    onClickSendView.setOnClickListener(null);
    onClickSendView = null;

    super.unbind();
  }
}
