/*
 * Binds SignupActivity's five input layouts, its gender group and its sign-up button on top of the
 * base activity binding. The constructor calls the base first, so inherited fields are set before
 * these. unbind clears this class's fields and listener first, then unbinds the base.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;

public class SignupActivity_ViewBinding extends CytavexActivity_ViewBinding {
  private SignupActivity target;

  private View onClickSignupView;

  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws during construction if the layout lacks the id or the view has another
    // type. A renamed id therefore fails when the screen opens rather than at first use.
    target.itemSignupName = Utils.findRequiredViewAsType(source, R.id.item_signup_name, "field 'itemSignupName'", CytavexInputLayout.class);
    target.itemSignupEmail = Utils.findRequiredViewAsType(source, R.id.item_signup_email, "field 'itemSignupEmail'", CytavexInputLayout.class);
    target.itemSignupTckn = Utils.findRequiredViewAsType(source, R.id.item_signup_tckn, "field 'itemSignupTckn'", CytavexInputLayout.class);
    target.itemSignupPhone = Utils.findRequiredViewAsType(source, R.id.item_signup_phone, "field 'itemSignupPhone'", CytavexInputLayout.class);
    target.itemSignupPassword = Utils.findRequiredViewAsType(source, R.id.item_signup_password, "field 'itemSignupPassword'", CytavexInputLayout.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RadioGroup.class);

    View onClickSignupView = Utils.findRequiredView(source, R.id.signup_button, "method 'onClickSignup'");
    this.onClickSignupView = onClickSignupView;
    // Debounced, so a double tap that lands before the listener re-enables reaches onClickSignup
    // only once.
    onClickSignupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSignup();
      }
    });
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSignupName = null;
    target.itemSignupEmail = null;
    target.itemSignupTckn = null;
    target.itemSignupPhone = null;
    target.itemSignupPassword = null;
    target.toggle = null;
    onClickSignupView.setOnClickListener(null);
    onClickSignupView = null;

    super.unbind();
  }
}
