/*
 * Collects a member's name, e-mail, id number, phone, password and gender, and checks each field
 * with its validator. It then sends a sign-up request through HomeViewModel. When the view model
 * publishes the new user, a success alert is shown.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberNewRequest;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.FullNameValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.PasswordValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.TCValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidationConstant;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

import javax.inject.Inject;

/** Sign-up with the member's fields and a password; after the server's yes, back to the login. */
public class SignupActivity extends CytavexActivity {

    @Inject
    HomeViewModelFactory viewModelFactory;
    HomeViewModel viewModel;

    @BindView(R.id.item_signup_name)
    CytavexInputLayout itemSignupName;

    @BindView(R.id.item_signup_email)
    CytavexInputLayout itemSignupEmail;

    @BindView(R.id.item_signup_tckn)
    CytavexInputLayout itemSignupTckn;

    @BindView(R.id.item_signup_phone)
    CytavexInputLayout itemSignupPhone;

    @BindView(R.id.item_signup_password)
    CytavexInputLayout itemSignupPassword;

    @BindView(R.id.toggle)
    RadioGroup toggle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);

        // This activity gets its own HomeViewModel instance, scoped to itself, though the other
        // home screens use the same type.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        itemSignupName.setValidator(new FullNameValidator(ValidatorErrorMessageFactory.getFullNameErrorMessages(this)));
        itemSignupEmail.setValidator(new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(this)));
        itemSignupTckn.setValidator(new TCValidator(ValidatorErrorMessageFactory.getTcErrorMessages(this)));
        // The phone has no dedicated validator; it uses the generic one with ValidationConstant's
        // minimum length.
        itemSignupPhone.setValidator(new CytavexInputValidator(ValidationConstant.VALID_PHONE_MIN_LENGTH, null, ValidatorErrorMessageFactory.getPhoneErrorMessages(this)));
        itemSignupPassword.setValidator(new PasswordValidator(ValidatorErrorMessageFactory.getPasswordErrorMessages(this)));

        // Any button value emitted by the alert finishes the activity.
        viewModel.getUser().observe(this, user ->
            showAlertWithMessage(getString(R.string.signup_success), MessageType.INFO, AlertType.CLIENT, getString(R.string.item_success))
                .subscribe(button -> finish()));
    }

    /** The fields in order; the first invalid one shows its error and takes the focus. */
    boolean checkAllInputValid() {
        // Checked top to bottom, as on the form. Only the first invalid field is marked and
        // focused, so errors in later fields show on later taps.
        for (CytavexInputLayout input : new CytavexInputLayout[]{itemSignupName, itemSignupEmail, itemSignupTckn, itemSignupPhone, itemSignupPassword}) {
            if (!input.isValid()) {
                input.setStatus(CytavexInputLayout.STATUS_ERROR);
                input.requestInputFocus();
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.signup_button)
    void onClickSignup() {
        if (!checkAllInputValid()) {
            return;
        }
        MemberNewRequest model = new MemberNewRequest();
        model.email = itemSignupEmail.getInputString();
        model.fullName = itemSignupName.getInputString();
        // The name splits at its last space: Ali Veli Can gives firstName Ali Veli and lastName
        // Can, and the full string is sent as well.
        int lastIndexOfEmpty = model.fullName.lastIndexOf(' ');
        model.firstName = model.fullName.substring(0, lastIndexOfEmpty);
        model.lastName = model.fullName.substring(lastIndexOfEmpty + 1);
        // true only when the male radio is checked. With female checked or nothing checked, it is
        // false.
        model.gender = toggle.getCheckedRadioButtonId() == R.id.gender_male_radio;
        // Phone and id number are sent as numbers, so leading zeros drop: 05321234567 becomes
        // 5321234567.
        model.phone = Long.valueOf(itemSignupPhone.getInputString());
        model.govId = Long.valueOf(itemSignupTckn.getInputString());
        model.password = itemSignupPassword.getInputString();
        // The answer arrives through getUser, observed in onCreate.
        viewModel.signup(new V2RequestModel<>(model));
    }
}
