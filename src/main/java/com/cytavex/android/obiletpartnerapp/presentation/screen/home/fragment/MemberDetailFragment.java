/*
 * Shows and edits the signed-in member's profile: full name, national ID, email, phone and gender.
 * On load it takes the host activity's shared view model, fills the inputs from the session user
 * when someone is logged in, and gives each input a validator. A tap on the update view runs
 * checkAllInputValid, builds a MemberNewRequest from the inputs, sends it through the view model,
 * and observes the user it returns to refresh the session and show a success alert. onFragmentLoad
 * must run before onClickUpdate, because the update path uses the view model assigned there.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberNewRequest;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.FullNameValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.TCValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidationConstant;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

public class MemberDetailFragment extends CytavexFragment {

    @BindView(R.id.gender_female_radio)
    RadioButton genderFemaleRadio;

    @BindView(R.id.gender_male_radio)
    RadioButton genderMaleRadio;

    @BindView(R.id.item_signup_email)
    CytavexInputLayout itemSignupEmail;

    @BindView(R.id.item_signup_name)
    CytavexInputLayout itemSignupName;

    @BindView(R.id.item_signup_phone)
    CytavexInputLayout itemSignupPhone;

    @BindView(R.id.item_signup_tckn)
    CytavexInputLayout itemSignupTckn;

    @BindView(R.id.layout_contact_container)
    RelativeLayout layoutContactContainer;

    @BindView(R.id.layout_passenger_purchase)
    CytavexTextView layoutPassengerPurchase;

    @BindView(R.id.member_detail_gold_point_text)
    CytavexTextView goldPointText;

    @BindView(R.id.toggle)
    RadioGroup toggle;

    /**
     * Null until onFragmentLoad copies it from the host activity, so any use before loading fails.
     */
    public HomeViewModel viewModel;

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_member_detail;
    }

    @Override
    protected void onFragmentLoad() {

        // The cast assumes HomeActivity hosts this fragment; any other host throws
        // ClassCastException. Sharing the activity's view model lets results posted there reach
        // this screen.
        viewModel = ((HomeActivity) getActivity()).viewModel;

        if (session.isLogin) {

            itemSignupName.setText(session.user.fullName);
            // The numeric ID and phone are turned into text for the inputs; onClickUpdate parses
            // them back with Long.valueOf.
            itemSignupTckn.setText(String.valueOf(session.user.govId));
            itemSignupEmail.setText(session.user.email);
            itemSignupPhone.setText(String.valueOf(session.user.phone));
            // A gender value of true selects the male radio; onClickUpdate reads it back the same
            // way, so true stays male in both directions.
            toggle.check(session.user.gender ? R.id.gender_male_radio : R.id.gender_female_radio);
        }

        // Each input gets its own validator, and checkAllInputValid reads these through isValid;
        // an input with no validator here would not be checked the same way.
        itemSignupName.setValidator(new FullNameValidator(ValidatorErrorMessageFactory.getFullNameErrorMessages(getContext())));
        itemSignupEmail.setValidator(new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(getContext())));
        itemSignupPhone.setValidator(new CytavexInputValidator(ValidationConstant.VALID_PHONE_MIN_LENGTH, null, ValidatorErrorMessageFactory.getPhoneErrorMessages(getContext()), false));
        itemSignupTckn.setValidator(new TCValidator(ValidatorErrorMessageFactory.getTcErrorMessages(getContext())));
    }

    /**
     * Fields are checked in a fixed order: name, email, TCKN, phone. The first invalid field gets
     * the error status and focus, and checking stops there, so only one error shows at a time. Returns
     * true only when all four pass.
     */
    public boolean checkAllInputValid() {

        if (!itemSignupName.isValid()) {

            itemSignupName.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupName.requestInputFocus();

            return false;
        }

        if (!itemSignupEmail.isValid()) {

            itemSignupEmail.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupEmail.requestInputFocus();

            return false;
        }

        if (!itemSignupTckn.isValid()) {

            itemSignupTckn.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupTckn.requestInputFocus();

            return false;
        }

        if (!itemSignupPhone.isValid()) {

            itemSignupPhone.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemSignupPhone.requestInputFocus();

            return false;
        }

        return true;
    }

    @OnClick(R.id.layout_passenger_purchase)
    void onClickUpdate() {

        // Invalid input returns before the indicator appears, so no request is sent and focus
        // stays on the first bad field.
        if (!checkAllInputValid()) {
            return;
        }

        showIndicator();

        MemberNewRequest model = new MemberNewRequest();

        model.email = itemSignupEmail.getInputString();
        model.fullName = itemSignupName.getInputString();

        // The full name is split at its last space, so "A B C" gives firstName "A B" and lastName
        // "C". With no space, firstName and lastName are left unset.
        int lastIndexOfEmpty = model.fullName.lastIndexOf(' ');
        if (lastIndexOfEmpty != -1) {

            model.firstName = model.fullName.substring(0, lastIndexOfEmpty);
            model.lastName = model.fullName.substring(lastIndexOfEmpty + 1);
        }

        model.gender = toggle.getCheckedRadioButtonId() == R.id.gender_male_radio;
        // Long.valueOf throws NumberFormatException on text that is not a whole number. It runs
        // only after validation passed, so whether it can throw depends on what the phone and TC
        // validators accept.
        model.phone = Long.valueOf(itemSignupPhone.getInputString());
        model.govId = Long.valueOf(itemSignupTckn.getInputString());

        viewModel.updateCustomer(new V2RequestModel<>(model));
        // The user LiveData is observed with this fragment as lifecycle owner. Each callback hides
        // the indicator, stores the returned user in the session and shows the success alert.
        viewModel.getUser().observe(this, user -> {

            hideIndicator();

            session.updateUser(user);

            showAlertWithMessage(getString(R.string.item_member_detail_updated), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_success));
        });
    }
}
