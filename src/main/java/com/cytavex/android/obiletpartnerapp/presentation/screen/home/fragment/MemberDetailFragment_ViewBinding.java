/*
 * Connects MemberDetailFragment's annotated fields to views in its inflated layout, and routes
 * taps on the update view to onClickUpdate. The constructor looks up every view by ID and fails if
 * one is missing or has another type. unbind clears each field and the click listener; it may run
 * once per binding, and a second call throws.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class MemberDetailFragment_ViewBinding extends CytavexFragment_ViewBinding {

  private MemberDetailFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View layoutPassengerPurchaseView;

  public MemberDetailFragment_ViewBinding(MemberDetailFragment target, View source) {
    // The parent binding sets up the fields declared in CytavexFragment before this class binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is absent or the view has
    // another type; the description string names the field in that error.
    target.itemSignupName = Utils.findRequiredViewAsType(source, R.id.item_signup_name, "field 'itemSignupName'", CytavexInputLayout.class);
    target.itemSignupTckn = Utils.findRequiredViewAsType(source, R.id.item_signup_tckn, "field 'itemSignupTckn'", CytavexInputLayout.class);
    target.genderFemaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_female_radio, "field 'genderFemaleRadio'", RadioButton.class);
    target.genderMaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_male_radio, "field 'genderMaleRadio'", RadioButton.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RadioGroup.class);
    target.itemSignupEmail = Utils.findRequiredViewAsType(source, R.id.item_signup_email, "field 'itemSignupEmail'", CytavexInputLayout.class);
    target.itemSignupPhone = Utils.findRequiredViewAsType(source, R.id.item_signup_phone, "field 'itemSignupPhone'", CytavexInputLayout.class);
    target.goldPointText = Utils.findRequiredViewAsType(source, R.id.member_detail_gold_point_text, "field 'goldPointText'", CytavexTextView.class);

    // One lookup serves both the field, through castView, and the click listener attached to the
    // plain view.
    view = Utils.findRequiredView(source, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase' and method 'onClickUpdate'");
    target.layoutPassengerPurchase =  Utils.castView(view, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase'", CytavexTextView.class);
    layoutPassengerPurchaseView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap calls onClickUpdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.onClickUpdate();
      }
    });

    target.layoutContactContainer = Utils.findRequiredViewAsType(source, R.id.layout_contact_container, "field 'layoutContactContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {

    MemberDetailFragment target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }

    // The target is nulled before the fields, so a repeated unbind fails at the check above rather
    // than partway through.
    this.target = null;

    target.itemSignupName = null;
    target.itemSignupTckn = null;
    target.genderFemaleRadio = null;
    target.genderMaleRadio = null;
    target.toggle = null;
    target.itemSignupEmail = null;
    target.itemSignupPhone = null;
    target.goldPointText = null;
    target.layoutPassengerPurchase = null;
    target.layoutContactContainer = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener.
    layoutPassengerPurchaseView.setOnClickListener(null);
    layoutPassengerPurchaseView = null;

    // The parent's bindings are cleared last, in reverse of the constructor's order.
    super.unbind();
  }
}
