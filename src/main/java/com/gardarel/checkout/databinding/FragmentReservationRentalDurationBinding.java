/*
 * Holds typed references to the views of the rental-duration reservation layout. Both inflate
 * overloads end in bind, which can also be called on a root that is already inflated. bind looks
 * up six children by id in a fixed order and wraps the price banner child in its own
 * PriceBannerBinding. It constructs an instance only when every lookup succeeds and otherwise
 * throws.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.checkout.R;

public final class FragmentReservationRentalDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView estimateReminder;

  /**
   * Nested binding over the banner child, so its button and price texts are reached through this
   * field.
   */
  @NonNull
  public final PriceBannerBinding priceBannerContainer;

  @NonNull
  public final TextInputLayout tilSpinner;

  private FragmentReservationRentalDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextView,
      @NonNull View divider, @NonNull TextView durationTitle, @NonNull TextView estimateReminder,
      @NonNull PriceBannerBinding priceBannerContainer, @NonNull TextInputLayout tilSpinner) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.divider = divider;
    this.durationTitle = durationTitle;
    this.estimateReminder = estimateReminder;
    this.priceBannerContainer = priceBannerContainer;
    this.tilSpinner = tilSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationRentalDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationRentalDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build layout params from the
    // parent without adding the root. Attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reservation_rental_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationRentalDurationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first missing view. If
    // durationTitle is absent, the message ends with its resource name, of the form
    // package:id/durationTitle.
    missingId: {
      id = R.id.autoCompleteTextView;
      AppCompatAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.estimateReminder;
      TextView estimateReminder = ViewBindings.findChildViewById(rootView, id);
      if (estimateReminder == null) {
        break missingId;
      }

      id = R.id.priceBannerContainer;
      View priceBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceBannerContainer == null) {
        break missingId;
      }
      // The nested bind runs before tilSpinner is checked. A banner that lacks one of its own
      // children therefore throws with that child's id, even when tilSpinner is missing too.
      PriceBannerBinding binding_priceBannerContainer = PriceBannerBinding.bind(priceBannerContainer);

      id = R.id.tilSpinner;
      TextInputLayout tilSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tilSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, and it is
      // reached only after all six lookups pass.
      return new FragmentReservationRentalDurationBinding((ConstraintLayout) rootView,
          autoCompleteTextView, divider, durationTitle, estimateReminder,
          binding_priceBannerContainer, tilSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
