/*
 * Holds typed references to the price banner layout: its ConstraintLayout root, an action button
 * and three price text views. It can be bound on its own through inflate or bind. Other bindings
 * in this package call bind on an included banner view, so any view passed in must contain all
 * four ids. bind throws naming the first id it cannot find.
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

public final class PriceBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, kept as a separate public field so the container is reachable by name
   * while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final TextView monthlyPriceAfterDiscount;

  @NonNull
  public final TextView monthlyPriceNoDiscount;

  private PriceBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull MaterialButton button,
      @NonNull TextView discountedPrice, @NonNull TextView monthlyPriceAfterDiscount,
      @NonNull TextView monthlyPriceNoDiscount) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.button = button;
    this.discountedPrice = discountedPrice;
    this.monthlyPriceAfterDiscount = monthlyPriceAfterDiscount;
    this.monthlyPriceNoDiscount = monthlyPriceNoDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBannerBinding bind(@NonNull View rootView) {
    int id;
    // The cast of rootView comes before any lookup. A root of another type therefore fails with
    // ClassCastException rather than with a missing-id error.
    missingId: {
      // The root view itself is the banner container.
      ConstraintLayout bannerContainer = (ConstraintLayout) rootView;

      // id starts at button because the container needed no lookup. On a break it holds the
      // missing view's id, so a banner without discountedPrice reports that name even if later
      // views are also missing.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.discountedPrice;
      TextView discountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = R.id.monthlyPriceAfterDiscount;
      TextView monthlyPriceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceAfterDiscount == null) {
        break missingId;
      }

      id = R.id.monthlyPriceNoDiscount;
      TextView monthlyPriceNoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceNoDiscount == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as bannerContainer, so both fields refer to the
      // same view.
      return new PriceBannerBinding((ConstraintLayout) rootView, bannerContainer, button,
          discountedPrice, monthlyPriceAfterDiscount, monthlyPriceNoDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
