/*
 * Shows a popup that lists subscriptions about to expire and subscriptions already expired, built
 * from an Embedded passed to setEmbedded before the view is created. onCreateView binds the views,
 * sorts each subscription by status into two comma-joined title strings, and hides whichever
 * message has no titles. The ids of every subscription, whatever its status, are gathered into
 * expiringIds. Either button hands those ids to the HomePresenter passed to setCallback and then
 * hides the root layout, so both setters need to run before the popup is shown and dismissed.
 */
package com.veltevia.ottandroidbuildvariant.bundle.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.Embedded;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.Subscription;
import com.veltevia.waztv.R;

import h.d.b.n.view.BaseFragment;
import app.home.contract2.HomePresenter;

public class ExpiryPopupFragment extends BaseFragment {

@BindView(R.id.btn_expirypopupCross)
Button btn_expirypopupCross;
@BindView(R.id.tv_expiryDescription)
TextView tv_expiryDescription;
@BindView(R.id.tv_expiryDescriptionForExpired)
TextView tv_expiryDescriptionForExpired;
@BindView(R.id.tv_remainingDays)
TextView tv_remainingDays;
@BindView(R.id.btn_expiryOk)
Button btn_expiryOk;
@BindView(R.id.expiryPopupfragment)
RelativeLayout expiryPopupfragment;
private Embedded embedded;
private HomePresenter callback;
private String expiringTitles = "";
/**
 * Each id is added with a leading comma, so ids "a" and "b" give ",a,b".
 */
private String expiringIds = "";
private String expiredTitles = "";
/**
 * Used as a regular expression in matches(); "1" has no special characters, so only a status of
 * exactly "1" counts as active.
 */
String activeStatus = "1";

public void setEmbedded(Embedded embedded) {
  this.embedded = embedded;
}

public void setCallback(HomePresenter callback) {
  this.callback = callback;
}

@Override public void onAttach(Context context) {
  super.onAttach(context);
}

@Nullable @Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  View view = inflater.inflate(R.layout.view_bundle_expiry_popup, container, false);
  ButterKnife.bind(this, view);
  // Reset each time the view is created so that titles and ids from an earlier creation are not
  // appended twice.
  expiringTitles = "";
  expiringIds = "";
  expiredTitles = "";

  if (embedded != null) {
    for (int i = 0; i < embedded.getSubscriptions().size(); i++) {
      Subscription subscription = embedded.getSubscriptions().get(i);
      // For example, statuses "1" and "0" with titles A and B put "A" in expiringTitles and "B" in
      // expiredTitles.
      if (subscription.getStatus().matches(activeStatus)) {
        // The separator is added only once the string is non-empty, so titles X and Y give "X, Y".
        expiringTitles = expiringTitles + (expiringTitles.isEmpty() ? "" : ", ") + subscription.getTitle();
      } else {
        expiredTitles = expiredTitles + (expiredTitles.isEmpty() ? "" : ", ") + subscription.getTitle();
      }

      // Added for every subscription, active or expired, so the callback receives all ids.
      expiringIds = expiringIds + "," + subscription.getIds();
    }

    if (expiringTitles != "") {
      tv_expiryDescription.setText("Dear TV+ User,"
          + expiringTitles
          + " will be expired tomorrow.Watch it before it is too late");
    } else {
      // With no active titles, this message is removed from the layout instead of being shown
      // empty.
      tv_expiryDescription.setVisibility(View.GONE);
    }

    if (expiredTitles != "") {
      tv_expiryDescriptionForExpired.setText("Dear TV+ User,"
          + expiredTitles
          + " has Expired. To watch the content again, please purchase from the TV+ Bundle page");
    } else {
      // Same rule for the expired message: no expired titles means the view is gone.
      tv_expiryDescriptionForExpired.setVisibility(View.GONE);
    }
  }

  btn_expiryOk.setOnClickListener(new View.OnClickListener() {
    @Override public void onClick(View view) {
      dismiss();
    }
  });

  btn_expirypopupCross.setOnClickListener(new View.OnClickListener() {
    @Override public void onClick(View view) {
      dismiss();
    }
  });

  expiryPopupfragment.setOnClickListener(new View.OnClickListener() {
    @Override public void onClick(View view) {
      // Swallows clicks on the popup background.
    }
  });
  return view;
}

private void dismiss() {
  // Both buttons route here.
  hidePopup();
}

@Override public void onDetach() {
  super.onDetach();
}

private void hidePopup() {
  // The presenter gets the collected ids first; then the root layout is hidden, while the fragment
  // itself stays attached.
  callback.deleteExpiryPopup(expiringIds);
  expiryPopupfragment.setVisibility(View.GONE);
}
}
