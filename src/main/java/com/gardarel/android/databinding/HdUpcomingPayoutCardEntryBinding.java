/*
 * Holds typed references to the two text views of the hd_upcoming_payout_card_entry layout, an
 * amount and a status line under a ConstraintLayout root. inflate creates the layout and forwards
 * it to bind, which requires both views.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.android.R;

public final class HdUpcomingPayoutCardEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvStatusInfo;

  private HdUpcomingPayoutCardEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvAmount, @NonNull MaterialTextView tvStatusInfo) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvStatusInfo = tvStatusInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdUpcomingPayoutCardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the caller provides
    // LayoutParams when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdUpcomingPayoutCardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then optionally added, so the ConstraintLayout root is what bind
    // receives; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.hd_upcoming_payout_card_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdUpcomingPayoutCardEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAmount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvStatusInfo;
      MaterialTextView tvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      // Both lookups have succeeded here; a root that is not a ConstraintLayout fails this cast.
      return new HdUpcomingPayoutCardEntryBinding((ConstraintLayout) rootView, tvAmount,
          tvStatusInfo);
    }
    // If tvAmount is missing the check breaks before tvStatusInfo is searched, so only tvAmount is
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
