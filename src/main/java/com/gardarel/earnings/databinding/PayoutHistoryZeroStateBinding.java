/*
 * Binds the icon and three text views of the payout history zero-state layout to typed fields
 * under a ConstraintLayout root. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an existing view to bind. bind checks imgDollarIcon, tvBankConnected, tvHeader
 * and tvPayoutWillAppearHere in that order and throws on the first absent one, so a returned
 * binding has every field set.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.earnings.R;

public final class PayoutHistoryZeroStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDollarIcon;

  @NonNull
  public final TextView tvBankConnected;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPayoutWillAppearHere;

  private PayoutHistoryZeroStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDollarIcon, @NonNull TextView tvBankConnected,
      @NonNull TextView tvHeader, @NonNull TextView tvPayoutWillAppearHere) {
    this.rootView = rootView;
    this.imgDollarIcon = imgDollarIcon;
    this.tvBankConnected = tvBankConnected;
    this.tvHeader = tvHeader;
    this.tvPayoutWillAppearHere = tvPayoutWillAppearHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type directly, narrowing the View type that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static PayoutHistoryZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutHistoryZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the zero-state root rather than the parent.
    // The optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.payout_history_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutHistoryZeroStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgDollarIcon;
      // A view with this id but a type other than ImageView throws a ClassCastException at this
      // assignment instead of breaking out.
      ImageView imgDollarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDollarIcon == null) {
        break missingId;
      }

      id = R.id.tvBankConnected;
      TextView tvBankConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvBankConnected == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPayoutWillAppearHere;
      TextView tvPayoutWillAppearHere = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutWillAppearHere == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though all four children
      // were found.
      return new PayoutHistoryZeroStateBinding((ConstraintLayout) rootView, imgDollarIcon,
          tvBankConnected, tvHeader, tvPayoutWillAppearHere);
    }
    // With tvHeader missing, the block exits at its check, so the message names tvHeader and
    // tvPayoutWillAppearHere is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
