/*
 * Holds typed references to the views of the start-date reservation layout: a date picker button,
 * a divider, a title and a nested price banner. inflate inflates the layout and hands the root to
 * bind. bind looks up the four children in order and throws on the first one it cannot find.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.checkout.R;

public final class FragmentReservationStartDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton datePickerBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final PriceBannerBinding priceBannerContainer;

  @NonNull
  public final TextView title;

  private FragmentReservationStartDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton datePickerBtn, @NonNull View divider,
      @NonNull PriceBannerBinding priceBannerContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.datePickerBtn = datePickerBtn;
    this.divider = divider;
    this.priceBannerContainer = priceBannerContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationStartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params. It is added to parent solely by
    // the addView below, so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_reservation_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationStartDateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // so the single throw after the block can name it.
    missingId: {
      id = R.id.datePickerBtn;
      MaterialButton datePickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (datePickerBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.priceBannerContainer;
      View priceBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceBannerContainer == null) {
        break missingId;
      }
      // The banner child must itself satisfy PriceBannerBinding.bind. A banner missing, say, its
      // button throws with the button's id before title is even looked up.
      PriceBannerBinding binding_priceBannerContainer = PriceBannerBinding.bind(priceBannerContainer);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only once every lookup has succeeded, so every public field is non-null.
      return new FragmentReservationStartDateBinding((ConstraintLayout) rootView, datePickerBtn,
          divider, binding_priceBannerContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
