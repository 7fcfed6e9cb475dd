/*
 * Shows a date picker in a bottom sheet, with today as the lower bound and an optional maximum as
 * the upper bound, and an optional date preselected; its button hands the picked day to a listener
 * and closes the sheet. The setters only store values, and onCreateView reads them when the view
 * is built, so they must be called before the sheet is shown; later calls do not change a picker
 * already on screen.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexDialogRegularFragment;

import java.util.Calendar;

/** A bottom sheet with a date picker from today to the maximum date; its button hands on the date. */
public class CytavexDatePickerBottomSheet extends BottomSheetDialogFragment {

    private OnSelectedDateListener onSelectedDateListener;
    private CytavexDialogRegularFragment.DismissListener dismissListener;
    private Calendar maximumDate;
    private Calendar date;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_date_picker_bottom_sheet, container, false);
        DatePicker picker = view.findViewById(R.id.date_picker);
        // The lower bound is one second before the moment the view is built, so today stays
        // pickable while earlier days are not.
        picker.setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
        if (maximumDate != null) {
            picker.setMaxDate(maximumDate.getTimeInMillis());
        }
        if (date != null) {
            // Calendar.MONTH is zero-based, which is the form DatePicker's updateDate expects, so
            // the values pass through unchanged.
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        view.findViewById(R.id.date_picker_select_button).setOnClickListener(v -> {
            Calendar selected = Calendar.getInstance();
            // Only the day is replaced: the hour and minute stay those of the tap, so isAMHour
            // reflects the current clock, and a tap at 14:30 passes false whatever day was picked.
            selected.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            if (onSelectedDateListener != null) {
                onSelectedDateListener.onSelectedDate(selected, selected.get(Calendar.AM_PM) == Calendar.AM);
            }
            // Dismissing also runs onDismiss, so the dismiss listener is called after the date
            // listener.
            dismiss();
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setOnSelectedDateListener(OnSelectedDateListener listener) {
        onSelectedDateListener = listener;
    }

    public void setDismissListener(CytavexDialogRegularFragment.DismissListener listener) {
        dismissListener = listener;
    }

    public void setMaximumDate(Calendar maximumDate) {
        this.maximumDate = maximumDate;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public interface OnSelectedDateListener {
        void onSelectedDate(Calendar date, boolean isAMHour);
    }
}
