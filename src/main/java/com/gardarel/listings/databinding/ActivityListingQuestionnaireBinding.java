/*
 * Gives typed access to the listing-questionnaire layout: an app bar with a progress toolbar and a
 * linear section-progress indicator, a fragment container, a confetti view and a loading view. The
 * inflate overloads inflate the layout detached, attach it by hand only on request, and pass it to
 * bind. bind looks up the six children in a fixed order and stops at the first one missing. The
 * exception names only that first missing id, so several missing views are reported one at a time
 * as each is restored.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.LoadingView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityListingQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final KonfettiView konfetti;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Toolbar progressToolbar;

  @NonNull
  public final LinearProgressIndicator sectionProgressIndicator;

  /**
   * Private, so a binding exists only once bind has found all six children; every field is
   * therefore non-null for the binding's lifetime.
   */
  private ActivityListingQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull KonfettiView konfetti, @NonNull LoadingView loadingView,
      @NonNull Toolbar progressToolbar,
      @NonNull LinearProgressIndicator sectionProgressIndicator) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.konfetti = konfetti;
    this.loadingView = loadingView;
    this.progressToolbar = progressToolbar;
    this.sectionProgressIndicator = sectionProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListingQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListingQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not the parent; with attachToParent
    // true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_listing_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListingQuestionnaireBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, and each sets id first. If both konfetti and toolbar were
    // absent, the error names konfetti, because it is checked before progressToolbar.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.konfetti;
      KonfettiView konfetti = ViewBindings.findChildViewById(rootView, id);
      if (konfetti == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressToolbar;
      Toolbar progressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbar == null) {
        break missingId;
      }

      id = R.id.sectionProgressIndicator;
      LinearProgressIndicator sectionProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sectionProgressIndicator == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityListingQuestionnaireBinding((ConstraintLayout) rootView, appbarLayout,
          fragmentContainerView, konfetti, loadingView, progressToolbar, sectionProgressIndicator);
    }
    // The numeric id is resolved to its resource name for the message; nothing partially bound
    // escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
