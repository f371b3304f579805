/*
 * Binds the Carousel and TabLayout children of the carousel row layout into a typed holder.
 * inflate creates the view, adds it to a parent only when asked, then delegates to bind. bind
 * finds carousel first and tabLayout second and throws for the first absent one, so a returned
 * binding has both references set.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.tabs.TabLayout;
import com.gardarel.earnings.R;

public final class LayoutEarningsCarouselRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Carousel carousel;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutEarningsCarouselRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Carousel carousel, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarningsCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarningsCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is left to addView. This way bind
    // always receives the inflated root rather than the parent, which inflate returns when asked
    // to attach.
    View root = inflater.inflate(R.layout.layout_earnings_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarningsCarouselRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.carousel;
      // The generic lookup's result is cast at this assignment, so a view with this id that is not
      // a Carousel throws a ClassCastException.
      Carousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutEarningsCarouselRowBinding((ConstraintLayout) rootView, carousel, tabLayout);
    }
    // Runs only after a break, so id names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
