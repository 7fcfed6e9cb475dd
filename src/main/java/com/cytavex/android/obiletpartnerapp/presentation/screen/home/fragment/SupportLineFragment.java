package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SupportLineFragment
  extends CytavexFragment {

  @BindView(R.id.email)
  CytavexTextView email;

  @OnClick(R.id.email)
  void onClick() {
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse("mailto:" + getString(R.string.support_line_mail)));
    // ACTION_SENDTO with a mailto URI is handled only by email apps, and startActivity throws
    // ActivityNotFoundException when none is installed, so the tap does nothing in that case.
    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
      startActivity(intent);
    }
  }

  @OnClick(R.id.phone_input_textview)
  void onClickPhone() {
    // ACTION_DIAL only fills the number into the dialer and does not place the call, so no call
    // permission is needed. As with email, the tap does nothing when no dialer is installed.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_line_phone)));
    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
      startActivity(intent);
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_support_line;
  }

  @Override
  protected void onFragmentLoad() {}
}
