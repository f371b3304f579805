/*
 * Binds the views of the fragment_lq_intro layout to typed, final fields, so callers avoid
 * repeated lookups by id. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child, casts the root to CoordinatorLayout and passes everything to the
 * private constructor. Lookups run in a fixed order, and the first one that returns null ends the
 * labeled block, which becomes a NullPointerException naming that id.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.gardarel.listings.R;

public final class FragmentLqIntroBinding implements ViewBinding {
  /**
   * Same instance as coordinatorLayout, because bind passes the cast root for both; getRoot
   * returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView bottomGradient;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topGradient;

  private FragmentLqIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView bottomGradient,
      @NonNull MaterialButton btnGetStarted, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView expandedImage,
      @NonNull ConstraintLayout footer, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull ImageView topGradient) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomGradient = bottomGradient;
    this.btnGetStarted = btnGetStarted;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.expandedImage = expandedImage;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLqIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLqIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which is what bind expects. Any parent here only lends layout params.
    View root = inflater.inflate(R.layout.fragment_lq_intro, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLqIntroBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it still names the one that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The return at its end is
    // reached only when all nine child lookups succeed.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottomGradient;
      ImageView bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is taken by cast instead of a child lookup, so it needs no null check. A root
      // that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.expandedImage;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topGradient;
      ImageView topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      return new FragmentLqIntroBinding((CoordinatorLayout) rootView, appbarLayout, bottomGradient,
          btnGetStarted, collapsingToolbar, coordinatorLayout, expandedImage, footer, recyclerView,
          toolbar, topGradient);
    }
    // Example: with every view present except footer, id still equals R.id.footer, so the message
    // ends with its full resource name in package:id/footer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
