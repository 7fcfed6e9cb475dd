/*
 * Connects a journey-list row's views to the fields of BusJourneyListViewHolder. The constructor
 * looks each view up by id in the row view and stores it in the holder, and unbind drops every one
 * of them along with the binding's own reference to the holder. Each lookup is required, so a row
 * layout that misses any of these ids, or holds a view of another class under one, fails when the
 * binding is built, and the message names the field.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null once unbind has run, and that null is how a
   * repeated unbind is detected.
   */
  private BusJourneyListViewHolder target;

  /**
   * source is the row's view, and every id below is searched for inside it, so all of them must
   * lie within that view.
   */
  public BusJourneyListViewHolder_ViewBinding(BusJourneyListViewHolder target, View source) {
    this.target = target;

    // The quoted description passed with each lookup is used only to name the field in the
    // exception when the lookup fails.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.item_bus_journey_list_rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    // The departure, arrival, origin and destination text views and the empty-seat, next-day and
    // price labels follow, each matched to its own id in the row layout.
    target.depTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_dep_time_info_textView, "field 'depTimeTextView'", CytavexTextView.class);
    target.arrivalTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_arrival_time_info_textView, "field 'arrivalTimeTextView'", CytavexTextView.class);
    target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.item_destination_textView, "field 'destinationTextView'", CytavexTextView.class);
    target.originTextView = Utils.findRequiredViewAsType(source, R.id.item_origin_textView, "field 'originTextView'", CytavexTextView.class);
    target.emptySeatSizeTextView = Utils.findRequiredViewAsType(source, R.id.item_empty_seat_size_textView, "field 'emptySeatSizeTextView'", CytavexTextView.class);
    target.nextDayTextView = Utils.findRequiredViewAsType(source, R.id.item_next_day_textView, "field 'nextDayTextView'", CytavexTextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.item_price_textView, "field 'priceTextView'", CytavexTextView.class);
    // The destination and set-alarm areas are bound as LinearLayout, so the views with these ids
    // must be LinearLayouts or one of their subclasses.
    target.destinationLayout = Utils.findRequiredViewAsType(source, R.id.item_destination_layout, "field 'destinationLayout'", LinearLayout.class);
    target.setAlarmLayout = Utils.findRequiredViewAsType(source, R.id.item_set_alarm_layout, "field 'setAlarmLayout'", LinearLayout.class);
    target.detailInfoTextView = Utils.findRequiredViewAsType(source, R.id.item_detail_info_textView, "field 'detailInfoTextView'", CytavexTextView.class);
    target.partnerImageView = Utils.findRequiredViewAsType(source, R.id.item_partner_imageView, "field 'partnerImageView'", CytavexTextView.class);
    target.seatInfoTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_type_textView, "field 'seatInfoTextView'", CytavexTextView.class);
    // The twenty amenity icons, one id each from wifi to sattv, are all required, so every row
    // layout used with this holder must contain all twenty, even for a journey that offers none of
    // them.
    target.imgWifi = Utils.findRequiredViewAsType(source, R.id.img_wifi, "field 'imgWifi'", CytavexImageView.class);
    target.imgComfortseats = Utils.findRequiredViewAsType(source, R.id.img_comfortseats, "field 'imgComfortseats'", CytavexImageView.class);
    target.imgBreakfast = Utils.findRequiredViewAsType(source, R.id.img_breakfast, "field 'imgBreakfast'", CytavexImageView.class);
    target.imgPowerplugs = Utils.findRequiredViewAsType(source, R.id.img_powerplugs, "field 'imgPowerplugs'", CytavexImageView.class);
    target.imgSeatradio = Utils.findRequiredViewAsType(source, R.id.img_seatradio, "field 'imgSeatradio'", CytavexImageView.class);
    target.imgCommontv = Utils.findRequiredViewAsType(source, R.id.img_commontv, "field 'imgCommontv'", CytavexImageView.class);
    target.imgHeadphones = Utils.findRequiredViewAsType(source, R.id.img_headphones, "field 'imgHeadphones'", CytavexImageView.class);
    target.imgIslamicstops = Utils.findRequiredViewAsType(source, R.id.img_islamicstops, "field 'imgIslamicstops'", CytavexImageView.class);
    target.imgWc = Utils.findRequiredViewAsType(source, R.id.img_wc, "field 'imgWc'", CytavexImageView.class);
    target.imgReadinglamps = Utils.findRequiredViewAsType(source, R.id.img_readinglamps, "field 'imgReadinglamps'", CytavexImageView.class);
    target.imgNonstop = Utils.findRequiredViewAsType(source, R.id.img_nonstop, "field 'imgNonstop'", CytavexImageView.class);
    target.imgPowerusb = Utils.findRequiredViewAsType(source, R.id.img_powerusb, "field 'imgPowerusb'", CytavexImageView.class);
    target.imgSeattv = Utils.findRequiredViewAsType(source, R.id.img_seattv, "field 'imgSeattv'", CytavexImageView.class);
    target.imgSeatmonitor = Utils.findRequiredViewAsType(source, R.id.img_seatmonitor, "field 'imgSeatmonitor'", CytavexImageView.class);
    target.imgSeatmusic = Utils.findRequiredViewAsType(source, R.id.img_seatmusic, "field 'imgSeatmusic'", CytavexImageView.class);
    target.imgSoccer = Utils.findRequiredViewAsType(source, R.id.img_soccer, "field 'imgSoccer'", CytavexImageView.class);
    target.imgCommonmusic = Utils.findRequiredViewAsType(source, R.id.img_commonmusic, "field 'imgCommonmusic'", CytavexImageView.class);
    target.imgSeatmedia = Utils.findRequiredViewAsType(source, R.id.img_seatmedia, "field 'imgSeatmedia'", CytavexImageView.class);
    target.imgPhonecalls = Utils.findRequiredViewAsType(source, R.id.img_phonecalls, "field 'imgPhonecalls'", CytavexImageView.class);
    target.imgSattv = Utils.findRequiredViewAsType(source, R.id.img_sattv, "field 'imgSattv'", CytavexImageView.class);
  }

  /**
   * Clears the holder's references to the row's views in the same order they were bound; after
   * this, the binding can't be used again.
   */
  @Override
  public void unbind() {
    BusJourneyListViewHolder target = this.target;
    // The first call nulls target and the second call finds it null and throws, so each binding is
    // unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every view field of the holder is null, so holder code that runs after unbind
    // must not reach for them.
    target.rootLayout = null;
    target.depTimeTextView = null;
    target.arrivalTimeTextView = null;
    target.destinationTextView = null;
    target.originTextView = null;
    target.emptySeatSizeTextView = null;
    target.nextDayTextView = null;
    target.priceTextView = null;
    target.destinationLayout = null;
    target.setAlarmLayout = null;
    target.detailInfoTextView = null;
    target.partnerImageView = null;
    target.seatInfoTextView = null;
    // The twenty icon fields are released like the rest; none of them is kept.
    target.imgWifi = null;
    target.imgComfortseats = null;
    target.imgBreakfast = null;
    target.imgPowerplugs = null;
    target.imgSeatradio = null;
    target.imgCommontv = null;
    target.imgHeadphones = null;
    target.imgIslamicstops = null;
    target.imgWc = null;
    target.imgReadinglamps = null;
    target.imgNonstop = null;
    target.imgPowerusb = null;
    target.imgSeattv = null;
    target.imgSeatmonitor = null;
    target.imgSeatmusic = null;
    target.imgSoccer = null;
    target.imgCommonmusic = null;
    target.imgSeatmedia = null;
    target.imgPhonecalls = null;
    target.imgSattv = null;
  }
}
