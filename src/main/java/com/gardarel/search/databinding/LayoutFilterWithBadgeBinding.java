/*
 * Wraps an inflated filter-with-badge layout so callers reach its badge text, button text and
 * horizontal guideline through typed fields instead of repeated lookups. Callers either use an
 * inflate overload, which always ends in bind, or call bind on a root view they already hold. bind
 * resolves each required child by ID in a fixed order and throws as soon as one is absent. Every
 * reference is final and set once in the private constructor, so a binding always holds all three
 * children non-null.
 */
package com.gardarel.search.databinding;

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

import com.gardarel.search.R;

public final class LayoutFilterWithBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterBadge;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final Guideline guidelineHorizontal50;

  private LayoutFilterWithBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterBadge, @NonNull TextView filterButton,
      @NonNull Guideline guidelineHorizontal50) {
    this.rootView = rootView;
    this.filterBadge = filterBadge;
    this.filterButton = filterButton;
    this.guidelineHorizontal50 = guidelineHorizontal50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from a parent for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater uses parent only to build layout params; the
    // addView below does the attaching, which means attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.layout_filter_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterWithBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id holding the first missing view
    // in lookup order; with both filter_badge and filterButton absent, the message names
    // filter_badge.
    missingId: {
      id = R.id.filter_badge;
      TextView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      id = R.id.filterButton;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_50;
      Guideline guidelineHorizontal50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal50 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new LayoutFilterWithBadgeBinding((ConstraintLayout) rootView, filterBadge, filterButton,
          guidelineHorizontal50);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
