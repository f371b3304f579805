/*
 * Provides typed access to the fragment_reservation_payouts layout under a ConstraintLayout root.
 * Its children are a guideline, loading and retry views, an Epoxy list, and four text views for
 * the earned and transferred amounts with their labels. inflate builds the root unattached,
 * attaches it to the parent only on request, and passes it to bind. bind looks the eight children
 * up by id in declaration order and either returns a holder with every field set or throws a
 * NullPointerException naming the first id not found, so a caller never sees a partly filled
 * binding.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.earnings.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentReservationPayoutsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is found like any other child and is just as required: if the layout lacks it,
   * bind throws.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  /**
   * Amount and label views are separate fields; the binding only exposes them and sets no text
   * itself.
   */
  @NonNull
  public final TextView tvEarnedAmount;

  @NonNull
  public final TextView tvEarnedAmountLabel;

  @NonNull
  public final TextView tvTransferredAmount;

  @NonNull
  public final TextView tvTransferredAmountLabel;

  /**
   * Private; bind is the only caller and passes the arguments in the same order the fields are
   * declared.
   */
  private FragmentReservationPayoutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline center, @NonNull LoadingView loadingView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull RetryView retryView,
      @NonNull TextView tvEarnedAmount, @NonNull TextView tvEarnedAmountLabel,
      @NonNull TextView tvTransferredAmount, @NonNull TextView tvTransferredAmountLabel) {
    this.rootView = rootView;
    this.center = center;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.tvEarnedAmount = tvEarnedAmount;
    this.tvEarnedAmountLabel = tvEarnedAmountLabel;
    this.tvTransferredAmount = tvTransferredAmount;
    this.tvTransferredAmountLabel = tvTransferredAmountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationPayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationPayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the inflater returns the layout root. Adding it
    // afterwards keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.fragment_reservation_payouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationPayoutsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Eight lookups run in a fixed order, and the first null one ends the block. With
      // tvTransferredAmount missing, the first six succeed and the message names
      // tvTransferredAmount, even if tvTransferredAmountLabel is also absent.
      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.tvEarnedAmount;
      TextView tvEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedAmount == null) {
        break missingId;
      }

      id = R.id.tvEarnedAmountLabel;
      TextView tvEarnedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvTransferredAmount;
      TextView tvTransferredAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferredAmount == null) {
        break missingId;
      }

      id = R.id.tvTransferredAmountLabel;
      TextView tvTransferredAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferredAmountLabel == null) {
        break missingId;
      }

      // Every view argument is non-null here because each lookup was checked. The root cast still
      // requires a ConstraintLayout.
      return new FragmentReservationPayoutsBinding((ConstraintLayout) rootView, center, loadingView,
          recyclerView, retryView, tvEarnedAmount, tvEarnedAmountLabel, tvTransferredAmount,
          tvTransferredAmountLabel);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
