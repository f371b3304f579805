/*
 * Binds the divider, guideline and three text children of the reservation payout item layout to
 * typed fields. Both inflate overloads end in bind. bind searches divider, guideline1, tvAmount,
 * tvDate and tvStatus in that order and throws naming the first one that is absent; otherwise it
 * casts the root to ConstraintLayout and builds the binding.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.earnings.R;

public final class LayoutReservationPayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  private LayoutReservationPayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guideline1, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline1 = guideline1;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReservationPayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so there are no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReservationPayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind then casts.
    // Attaching happens in the step below, only when requested.
    View root = inflater.inflate(R.layout.layout_reservation_payout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReservationPayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null when the id is absent, and this check turns that into a
      // jump to the throw.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutReservationPayoutItemBinding((ConstraintLayout) rootView, divider, guideline1,
          tvAmount, tvDate, tvStatus);
    }
    // Only the first missing id is reported: with tvDate and tvStatus both absent, the message
    // names tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
