/*
 * Validates the e-mail field and, on a valid tap, sends a reset request through HomeViewModel.
 * When the view model publishes the server's answer, its message appears in an info alert with the
 * success title.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.ForgetPasswordRequest;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

import javax.inject.Inject;

/** Asks the server to send a password reset to the given e-mail and shows its answer. */
public class ForgetPasswordActivity extends CytavexActivity {

    @Inject
    HomeViewModelFactory viewModelFactory;
    HomeViewModel viewModel;

    @BindView(R.id.forget_password_email)
    CytavexInputLayout forgetPasswordEmail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar is inherited from CytavexActivity and must already be bound at this point.
        setSupportActionBar(toolbar);

        // ViewModelProviders returns the same HomeViewModel across configuration changes.
        // viewModelFactory must already be injected before this line.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        forgetPasswordEmail.setValidator(new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(this)));
        // Observed with the activity's lifecycle, so the alert appears only while the activity is
        // started, and observation ends when it is destroyed.
        viewModel.getPasswordReset().observe(this, response ->
            showAlertWithMessage(response.message, MessageType.INFO, AlertType.SERVICE, getString(R.string.item_success)));
    }

    @OnClick(R.id.forget_password_send)
    void onClickSend() {
        // An invalid e-mail marks the field as an error, moves focus there and sends nothing.
        if (!forgetPasswordEmail.isValid()) {
            forgetPasswordEmail.setStatus(CytavexInputLayout.STATUS_ERROR);
            forgetPasswordEmail.requestInputFocus();
            return;
        }
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        request.email = forgetPasswordEmail.getInputString();
        // The request goes out wrapped in V2RequestModel, and the answer comes back through
        // getPasswordReset, observed in onCreate.
        viewModel.resetPassword(new V2RequestModel<>(request));
    }
}
