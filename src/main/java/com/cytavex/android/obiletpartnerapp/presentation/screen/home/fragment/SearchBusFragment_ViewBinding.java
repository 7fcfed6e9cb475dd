/*
 * Binds SearchBusFragment's view fields and routes taps on six views to its handlers: departure,
 * arrival, date, search, swap and call center. The call-center view has only a click handler and
 * no field. The constructor fails if any of these IDs is missing or has the wrong type. unbind
 * clears the five fields and all six listeners, and throws if it is called twice.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexPickerView;

public class SearchBusFragment_ViewBinding extends CytavexFragment_ViewBinding {

  private SearchBusFragment target;

  /**
   * These views are this binding's own references, kept so unbind can detach listeners. They share
   * names with the fragment's fields but are separate.
   */
  private View departurePickerView;

  private View arrivalPickerView;

  private View datePickerView;

  private View searchBusButtonView;

  private View swapView;

  private View callCenterView;

  /**
   * Each view is looked up once and used both for the fragment's field and for its debounced click
   * listener, so a double tap calls a handler once.
   */
  public SearchBusFragment_ViewBinding(SearchBusFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.departure_pickerView, "field 'departurePickerView' and method 'clickFromWhere'");
    target.departurePickerView =  Utils.castView(view, R.id.departure_pickerView, "field 'departurePickerView'", CytavexPickerView.class);
    departurePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.clickFromWhere();
      }
    });

    view = Utils.findRequiredView(source, R.id.arrival_pickerView, "field 'arrivalPickerView' and method 'clickToWhere'");
    target.arrivalPickerView =  Utils.castView(view, R.id.arrival_pickerView, "field 'arrivalPickerView'", CytavexPickerView.class);
    arrivalPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.clickToWhere();
      }
    });

    view = Utils.findRequiredView(source, R.id.date_pickerView, "field 'datePickerView' and method 'clickDepartureDate'");
    target.datePickerView =  Utils.castView(view, R.id.date_pickerView, "field 'datePickerView'", CytavexPickerView.class);
    datePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.clickDepartureDate();
      }
    });

    view = Utils.findRequiredView(source, R.id.search_bus_button, "field 'searchBusButton' and method 'clickSearchButton'");
    target.searchBusButton =  Utils.castView(view, R.id.search_bus_button, "field 'searchBusButton'", CytavexButton.class);
    searchBusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.clickSearchButton();
      }
    });

    view = Utils.findRequiredView(source, R.id.swap_imageView, "field 'swap' and method 'clickSwap'");
    target.swap =  Utils.castView(view, R.id.swap_imageView, "field 'swap'", CytavexImageView.class);
    swapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.clickSwap();
      }
    });

    // The view is still required, so a layout without it fails here even though no field receives
    // it.
    view = Utils.findRequiredView(source, R.id.call_center_imageView, "method 'onClickCall'");
    callCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {

        target.onClickCall();
      }
    });
  }

  @Override
  public void unbind() {

    SearchBusFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }

    // The target is nulled first, so a repeated call fails at the check above.
    this.target = null;

    target.departurePickerView = null;
    target.arrivalPickerView = null;
    target.datePickerView = null;
    target.searchBusButton = null;
    target.swap = null;

    // Detaching every listener stops these views from holding the fragment through the anonymous
    // listeners.
    departurePickerView.setOnClickListener(null);
    departurePickerView = null;

    arrivalPickerView.setOnClickListener(null);
    arrivalPickerView = null;

    datePickerView.setOnClickListener(null);
    datePickerView = null;

    searchBusButtonView.setOnClickListener(null);
    searchBusButtonView = null;

    swapView.setOnClickListener(null);
    swapView = null;

    callCenterView.setOnClickListener(null);
    callCenterView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
