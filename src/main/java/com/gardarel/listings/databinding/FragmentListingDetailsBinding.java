/*
 * Gives typed access to the listing details layout: a ConstraintLayout root with two price text
 * views, loading and retry views, an Epoxy list, and a reserve button inside a card. The inflate
 * methods inflate the layout and hand the root to bind. bind looks up each of the seven children
 * by id in a fixed order and stops at the first one missing, throwing with that id's resource
 * name. On success, every view field is non-null.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentListingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dimensionsPrice;

  @NonNull
  public final TextView firstMonthPrice;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final MaterialButton reserveButton;

  @NonNull
  public final MaterialCardView reserveContainer;

  @NonNull
  public final RetryView retryView;

  private FragmentListingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dimensionsPrice, @NonNull TextView firstMonthPrice,
      @NonNull LoadingView loadingView, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull MaterialButton reserveButton, @NonNull MaterialCardView reserveContainer,
      @NonNull RetryView retryView) {
    this.rootView = rootView;
    this.dimensionsPrice = dimensionsPrice;
    this.firstMonthPrice = firstMonthPrice;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.reserveButton = reserveButton;
    this.reserveContainer = reserveContainer;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and then added by hand. The parent
    // still supplies layout params, while the method keeps the inflated root rather than the
    // parent that an attaching inflate would return. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_listing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break, it names the view that was missing.
    int id;
    // The labelled block lets any failed lookup skip the return and fall through to the throw
    // below.
    missingId: {
      id = R.id.dimensionsPrice;
      TextView dimensionsPrice = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsPrice == null) {
        break missingId;
      }

      id = R.id.firstMonthPrice;
      TextView firstMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstMonthPrice == null) {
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

      id = R.id.reserveButton;
      MaterialButton reserveButton = ViewBindings.findChildViewById(rootView, id);
      if (reserveButton == null) {
        break missingId;
      }

      id = R.id.reserveContainer;
      MaterialCardView reserveContainer = ViewBindings.findChildViewById(rootView, id);
      if (reserveContainer == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of another type raises
      // ClassCastException.
      return new FragmentListingDetailsBinding((ConstraintLayout) rootView, dimensionsPrice,
          firstMonthPrice, loadingView, recyclerView, reserveButton, reserveContainer, retryView);
    }
    // getResourceName gives the full package, type and entry name, which goes into the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
