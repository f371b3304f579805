/*
 * Gives typed access to the listing review layout: a ConstraintLayout root holding an Epoxy list,
 * a loading view and a SwipeRefreshLayout. The inflate methods inflate the layout and pass the
 * root to bind, which finds the three children by id in order. A missing child raises a
 * NullPointerException naming its resource.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.LoadingView;

public final class FragmentListingReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentListingReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView list, @NonNull LoadingView loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here and attachment is done by hand, so the method returns the
    // inflated root, not the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_listing_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingReviewBinding bind(@NonNull View rootView) {
    // Tracks the last id looked up, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentListingReviewBinding((ConstraintLayout) rootView, list, loadingView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
