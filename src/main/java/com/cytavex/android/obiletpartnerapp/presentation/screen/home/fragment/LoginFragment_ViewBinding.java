/*
 * Connects LoginFragment's two input layouts and three text links to views in the inflated layout,
 * and sends taps on the links to onClickLogin, onForgetPassword and onSignup. Each lookup is
 * required, so a missing id or a view of the wrong type throws with the description string. The
 * three clicked views are also kept privately so that unbind can remove their listeners before it
 * nulls the fragment's fields.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class LoginFragment_ViewBinding extends CytavexFragment_ViewBinding {
  private LoginFragment target;

  private View layoutLoginTextviewView;

  private View layoutLoginForgetPasswordView;

  private View itemLoginSignupTextviewView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The input layouts are looked up and cast only, with no listener, because only the three text
    // views handle taps.
    target.itemLoginEmail = Utils.findRequiredViewAsType(source, R.id.item_login_email, "field 'itemLoginEmail'", CytavexInputLayout.class);
    target.itemLoginPassword = Utils.findRequiredViewAsType(source, R.id.item_login_password, "field 'itemLoginPassword'", CytavexInputLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_login_textview, "field 'layoutLoginTextview' and method 'onClickLogin'");
    target.layoutLoginTextview = Utils.castView(view, R.id.layout_login_textview, "field 'layoutLoginTextview'", CytavexTextView.class);
    layoutLoginTextviewView = view;
    // The debouncing listener drops a second tap that arrives too soon, so a double tap sends one
    // login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_forget_password, "field 'layoutLoginForgetPassword' and method 'onForgetPassword'");
    target.layoutLoginForgetPassword = Utils.castView(view, R.id.layout_login_forget_password, "field 'layoutLoginForgetPassword'", CytavexTextView.class);
    layoutLoginForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_login_signup_textview, "field 'itemLoginSignupTextview' and method 'onSignup'");
    target.itemLoginSignupTextview = Utils.castView(view, R.id.item_login_signup_textview, "field 'itemLoginSignupTextview'", CytavexTextView.class);
    itemLoginSignupTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignup();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice. Fields are
    // nulled, listeners removed, and the base binding unbinds last.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLoginEmail = null;
    target.itemLoginPassword = null;
    target.layoutLoginTextview = null;
    target.layoutLoginForgetPassword = null;
    target.itemLoginSignupTextview = null;

    layoutLoginTextviewView.setOnClickListener(null);
    layoutLoginTextviewView = null;
    layoutLoginForgetPasswordView.setOnClickListener(null);
    layoutLoginForgetPasswordView = null;
    itemLoginSignupTextviewView.setOnClickListener(null);
    itemLoginSignupTextviewView = null;

    super.unbind();
  }
}
