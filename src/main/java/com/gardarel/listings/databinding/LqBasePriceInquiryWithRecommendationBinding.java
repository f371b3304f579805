/*
 * Gives typed references into a base-price entry layout: a TextInputLayout, a TextInputEditText, a
 * MaterialButton and a TextView, all under a ConstraintLayout root. inflate builds the layout and
 * hands the root to bind. bind looks up the four ids in declaration order and either constructs
 * the binding or throws a NullPointerException naming the first missing id. The fields are final
 * and set once, so the binding keeps pointing at the same views after inflation.
 */
package com.gardarel.listings.databinding;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.listings.R;

public final class LqBasePriceInquiryWithRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout basePriceTil;

  @NonNull
  public final TextInputEditText priceEt;

  /**
   * Typed as MaterialButton, a TextView subclass, so text setters work on it as well as click
   * listeners.
   */
  @NonNull
  public final MaterialButton recommendedPriceTv;

  @NonNull
  public final TextView tvRenterPays;

  private LqBasePriceInquiryWithRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout basePriceTil, @NonNull TextInputEditText priceEt,
      @NonNull MaterialButton recommendedPriceTv, @NonNull TextView tvRenterPays) {
    this.rootView = rootView;
    this.basePriceTil = basePriceTil;
    this.priceEt = priceEt;
    this.recommendedPriceTv = recommendedPriceTv;
    this.tvRenterPays = tvRenterPays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqBasePriceInquiryWithRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqBasePriceInquiryWithRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though parent is still used to build layout
    // params. The addView below attaches only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.lq_base_price_inquiry_with_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqBasePriceInquiryWithRecommendationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.basePriceTil;
      TextInputLayout basePriceTil = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTil == null) {
        break missingId;
      }

      id = R.id.priceEt;
      TextInputEditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.recommendedPriceTv;
      MaterialButton recommendedPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedPriceTv == null) {
        break missingId;
      }

      id = R.id.tvRenterPays;
      TextView tvRenterPays = ViewBindings.findChildViewById(rootView, id);
      if (tvRenterPays == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point. The root cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new LqBasePriceInquiryWithRecommendationBinding((ConstraintLayout) rootView,
          basePriceTil, priceEt, recommendedPriceTv, tvRenterPays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
