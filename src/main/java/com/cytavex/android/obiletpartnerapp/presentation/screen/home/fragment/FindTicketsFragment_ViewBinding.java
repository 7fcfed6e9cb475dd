/*
 * Connects FindTicketsFragment's fields to views in the inflated layout and sends taps on three of
 * those views to its handlers. unbind undoes all of this. The constructor runs the base binding
 * first. Every lookup is required, so a missing id or a view of the wrong type throws, and the
 * message names the field and method from the description string. The three clickable views are
 * also kept in private fields so that unbind can remove their listeners.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class FindTicketsFragment_ViewBinding extends CytavexFragment_ViewBinding {
  private FindTicketsFragment target;

  private View itemFutureTicketsLayoutView;

  private View itemPassedTicketsLayoutView;

  private View layoutFindTicketsWithPnrView;

  public FindTicketsFragment_ViewBinding(final FindTicketsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves two uses: the cast field on the fragment and the click source.
    view = Utils.findRequiredView(source, R.id.item_future_tickets_layout, "field 'itemFutureTicketsContainer' and method 'onFuture'");
    target.itemFutureTicketsContainer = Utils.castView(view, R.id.item_future_tickets_layout, "field 'itemFutureTicketsContainer'", LinearLayout.class);
    itemFutureTicketsLayoutView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before it has re-enabled
    // itself, so a fast double tap toggles the section once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFuture();
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.imgFuture = Utils.findRequiredViewAsType(source, R.id.item_future_tickets_opened, "field 'imgFuture'", CytavexImageView.class);
    view = Utils.findRequiredView(source, R.id.item_passed_tickets_layout, "field 'itemPassedTicketsContainer' and method 'onPassed'");
    target.itemPassedTicketsContainer = Utils.castView(view, R.id.item_passed_tickets_layout, "field 'itemPassedTicketsContainer'", LinearLayout.class);
    itemPassedTicketsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPassed();
      }
    });
    target.imgPassed = Utils.findRequiredViewAsType(source, R.id.item_passed_tickets_opened, "field 'imgPassed'", CytavexImageView.class);
    target.passedRecycler = Utils.findRequiredViewAsType(source, R.id.ticket_passed_recyclerview, "field 'passedRecycler'", CytavexRecyclerView.class);
    target.futureRecycler = Utils.findRequiredViewAsType(source, R.id.ticket_future_recyclerview, "field 'futureRecycler'", CytavexRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_find_tickets_with_pnr, "field 'layoutFindTicketsWithPnr' and method 'onBtnClick'");
    target.layoutFindTicketsWithPnr = Utils.castView(view, R.id.layout_find_tickets_with_pnr, "field 'layoutFindTicketsWithPnr'", CytavexTextView.class);
    layoutFindTicketsWithPnrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws IllegalStateException. The fragment's
    // view fields are nulled and the listeners removed, and the base class unbinds last.
    FindTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFutureTicketsContainer = null;
    target.imgFuture = null;
    target.itemPassedTicketsContainer = null;
    target.imgPassed = null;
    target.passedRecycler = null;
    target.futureRecycler = null;
    target.layoutFindTicketsWithPnr = null;

    itemFutureTicketsLayoutView.setOnClickListener(null);
    itemFutureTicketsLayoutView = null;
    itemPassedTicketsLayoutView.setOnClickListener(null);
    itemPassedTicketsLayoutView = null;
    layoutFindTicketsWithPnrView.setOnClickListener(null);
    layoutFindTicketsWithPnrView = null;

    super.unbind();
  }
}
