/*
 * Login form on the home screen that checks the email and password inputs, then signs the member
 * in. A numeric entry is sent as a member id through a "members.byid" request with the session id;
 * any other entry is sent as a username through the V2 login. Login data arrives through
 * getLoginData, which stores the token and asks for the customer. The customer arrives through
 * getUser, which marks the session logged in and relaunches the host activity with its own intent.
 * Links open the signup and forgot-password screens.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberValidRequest;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.ForgetPasswordActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.SignupActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.validator.PasswordValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

public class LoginFragment extends CytavexFragment {

    @BindView(R.id.item_login_email)
    CytavexInputLayout itemLoginEmail;
    @BindView(R.id.item_login_password)
    CytavexInputLayout itemLoginPassword;
    @BindView(R.id.layout_login_textview)
    CytavexTextView layoutLoginTextview;
    @BindView(R.id.layout_login_forget_password)
    CytavexTextView layoutLoginForgetPassword;
    @BindView(R.id.item_login_signup_textview)
    CytavexTextView itemLoginSignupTextview;
    /**
     * Taken from the hosting HomeActivity, which owns the login and customer data.
     */
    public HomeViewModel viewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void onFragmentLoad() {
        // Validators have to be in place before any tap, since checkAllInputValid relies on them
        // through isValid.
        initValidators();
        viewModel = ((HomeActivity) getActivity()).viewModel;
    }

    void initValidators() {
        itemLoginEmail.setValidator(new CytavexInputValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(getContext())));
        itemLoginPassword.setValidator(new PasswordValidator(ValidatorErrorMessageFactory.getPasswordErrorMessages(getContext())));
    }

    /**
     * Checks email, then password, and stops at the first invalid field so focus lands there. That
     * field gets the error status.
     */
    public boolean checkAllInputValid() {
        if (!itemLoginEmail.isValid()) {
            itemLoginEmail.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemLoginEmail.requestInputFocus();
            return false;
        }

        if (!itemLoginPassword.isValid()) {
            itemLoginPassword.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemLoginPassword.requestInputFocus();
            return false;
        }
        return true;
    }

    @OnClick(R.id.layout_login_textview)
    void onClickLogin() {
        // Invalid input sends nothing and never shows the indicator.
        if (checkAllInputValid()) {
            showIndicator();
            MemberValidRequest request = new MemberValidRequest();
            // The password goes with both kinds of request; only the identifier field changes.
            request.password = itemLoginPassword.getInputString();
            if (checkMemberIdOrEmailLogin()) {
                request.id = itemLoginEmail.getInputString();
                viewModel.memberById(new CytavexRequestModel<>("members.byid", session.sessionID, request));
            } else {
                request.username = itemLoginEmail.getInputString();
                viewModel.login(new V2RequestModel<>(request));
            }
            // First step of a chain: the session stores the login data and its token before
            // getCustomer runs, and the customer's result goes to the getUser observer below.
            viewModel.getLoginData().observe(this, loginData -> {
                session.loginData = loginData;
                session.updateToken(loginData.data);
                viewModel.getCustomer();
            });
            viewModel.getUser().observe(this, user -> {
                hideIndicator();
                // needNavigate is set before the relaunch so the restarted activity can read it
                // from the session.
                session.isLogin = true;
                session.needNavigate = true;
                session.updateUser(user);
                // The host activity is restarted by finishing it and starting its own intent
                // again, now with a logged-in session.
                Intent intent = getActivity().getIntent();
                getActivity().finish();
                startActivity(intent);
            });
        }
    }


    // A numeric input is treated as a member id, anything else as a user name
    boolean checkMemberIdOrEmailLogin() {
        try {
            Long.parseLong(itemLoginEmail.getInputString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void setItemStatus() {
        // Sets both input fields to status 7.
        itemLoginPassword.setStatus(7);
        itemLoginEmail.setStatus(7);
    }

    @OnClick(R.id.item_login_signup_textview)
    void onSignup() {
        // Opens signup on top of this screen without finishing it.
        startActivity(new Intent(getActivity(), SignupActivity.class));
    }

    @OnClick(R.id.layout_login_forget_password)
    void onForgetPassword() {
        startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
    }
}
