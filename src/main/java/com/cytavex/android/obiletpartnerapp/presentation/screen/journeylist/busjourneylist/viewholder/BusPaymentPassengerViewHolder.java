/*
 * Binds one passenger's input row on the payment screen, with a label showing seat number and
 * gender, and fields for name, national id and HES code. bindData attaches validators and focus
 * listeners that write each valid entry straight into the Passenger object held by the model, so
 * the model is filled as the user leaves each field. checkAllInputValid is called separately and
 * reports whether the row may proceed. HES handling depends on the partner parameters in the
 * activity's session.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.validator.FullNameValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.TCValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidationConstant;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

public class BusPaymentPassengerViewHolder extends CytavexViewHolder<PassengerModel> {
    @BindView(R.id.item_ticket_contact_name)
    CytavexInputLayout itemTicketContactName;
    @BindView(R.id.item_ticket_contact_tckn)
    CytavexInputLayout itemTicketContactTckn;
    @BindView(R.id.item_ticket_contact_hes)
    CytavexInputLayout itemTicketContactHes;
    @BindView(R.id.item_passenger_number)
    CytavexTextView itemPassengerNumber;

    CytavexActivity activity;

    public BusPaymentPassengerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        activity = (CytavexActivity) itemView.getContext();
    }

    @Override
    public void bindData(PassengerModel passengerModel) {
        final Passenger pass = passengerModel.passenger;

        // gender true shows Erkek and false shows Kadın, so for seat 12 and true the label reads
        // (12 - Erkek) YOLCU.
        String gender = pass.gender ? "Erkek" : "Kadın";

        itemPassengerNumber.setText("(" + pass.seatNumber + " - " + gender + ") YOLCU");
        itemTicketContactName.setValidator(new FullNameValidator(ValidatorErrorMessageFactory.getFullNameErrorMessages(activity)));
        itemTicketContactTckn.setValidator(new TCValidator(ValidatorErrorMessageFactory.getTcErrorMessages(activity)));

        // The flags are strings compared case-sensitively with "true", so any other value, such as
        // "TRUE", counts as off. A null flag throws NullPointerException.
        if (!activity.session.partnerParameters.enableHESCode.equals("true")) {
            itemTicketContactHes.setVisibility(View.GONE);
        }

        // The HES validator is attached only when the code is both enabled and required. Its
        // length limits come from ValidationConstant.
        if (activity.session.partnerParameters.enableHESCode.equals("true")
                && activity.session.partnerParameters.hESCodeIsRequired.equals("true")) {
            itemTicketContactHes.setValidator(new CytavexInputValidator(ValidationConstant.VALID_HES_CODE_MIN_LENGTH, ValidationConstant.VALID_HES_CODE_MAX_LENGTH, ValidatorErrorMessageFactory.getHesCodeErrorMessages(activity)));
        }

        // Each listener saves only when focus is lost and the input is valid; an invalid entry
        // leaves the passenger's earlier value in place.
        itemTicketContactName.setInputFocusChangeListener(new CytavexInputLayout.InputFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && itemTicketContactName.isValid()) {
                    pass.fullName = itemTicketContactName.getInputString();
                }
            }
        });

        itemTicketContactTckn.setInputFocusChangeListener(new CytavexInputLayout.InputFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && itemTicketContactTckn.isValid()) {
                    // The string is parsed to a Long only after isValid has accepted it.
                    pass.govId = Long.valueOf(itemTicketContactTckn.getInputString());
                }
            }
        });

        itemTicketContactHes.setInputFocusChangeListener(new CytavexInputLayout.InputFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && itemTicketContactHes.isValid()) {
                    pass.hesCode = itemTicketContactHes.getInputEditText().getText(false).toString();
                }
            }
        });
    }

    /**
     * Checks the fields in the order name, id, HES and stops at the first failure. A failing name
     * or id field is put into error status and given focus. A failing HES field, checked only when
     * enabled and required, returns false without either. Only a row that passes all applicable
     * checks returns true.
     */
    public boolean checkAllInputValid() {
        if (!itemTicketContactName.isValid()) {
            itemTicketContactName.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketContactName.requestInputFocus();
            return false;
        }

        if (!itemTicketContactTckn.isValid()) {
            itemTicketContactTckn.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketContactTckn.requestInputFocus();
            return false;
        }

        if (activity.session.partnerParameters.enableHESCode.equals("true")
                && activity.session.partnerParameters.hESCodeIsRequired.equals("true")
                && !itemTicketContactHes.isValid()) {
            return false;
        }

        return true;
    }

}
