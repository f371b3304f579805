/*
 * Holds typed references to the views of the fragment_rental_next_steps layout: close icon,
 * divider, list, help text, loading and retry views, toolbar and title. Callers either inflate it,
 * which creates the tree and passes it to bind, or call bind on a tree they already have. bind
 * resolves eight ids in order and either returns a holder with all of them or throws a
 * NullPointerException naming the first missing id. LoadingView and RetryView are custom view
 * types, so their ids must point at views of exactly those classes for the lookups to succeed.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.rentals.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentRentalNextStepsBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot exposes it and no other member writes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Toolbar nextStepsToolbar;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final TextView reviewTitleTv;

  private FragmentRentalNextStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull View divider, @NonNull EpoxyRecyclerView epoxyList,
      @NonNull TextView helpTv, @NonNull LoadingView loadingView,
      @NonNull Toolbar nextStepsToolbar, @NonNull RetryView retryView,
      @NonNull TextView reviewTitleTv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.epoxyList = epoxyList;
    this.helpTv = helpTv;
    this.loadingView = loadingView;
    this.nextStepsToolbar = nextStepsToolbar;
    this.retryView = retryView;
    this.reviewTitleTv = reviewTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalNextStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, which suits callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_rental_next_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalNextStepsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first miss, so only the earliest missing id
    // is reported even if several are absent.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.epoxyList;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.helpTv;
      TextView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nextStepsToolbar;
      Toolbar nextStepsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsToolbar == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.reviewTitleTv;
      TextView reviewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTv == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is cast to ConstraintLayout, so a layout with a
      // different top view fails here.
      return new FragmentRentalNextStepsBinding((ConstraintLayout) rootView, closeIcon, divider,
          epoxyList, helpTv, loadingView, nextStepsToolbar, retryView, reviewTitleTv);
    }
    // The resource name comes from the view's own Resources, so the message shows the id as named
    // in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
