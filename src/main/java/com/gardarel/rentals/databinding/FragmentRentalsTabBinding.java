/*
 * Gives typed access to the views of the fragment_rentals_tab layout, whose top view is a
 * SwipeRefreshLayout holding a loading view, a list and a retry view. inflate builds the tree and
 * hands it to bind. bind resolves the three children by id, stops at the first one missing and
 * reports its name in a NullPointerException. The swipeRefreshLayout field and the private root
 * are the same object, because the layout's top view is the refresh container itself.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.rentals.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentRentalsTabBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRentalsTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LoadingView loadingView, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull RetryView retryView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rentals_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalsTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Only three lookups are needed because the refresh container is the root, not a child.
    missingId: {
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

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail the null check; a root of another type throws
      // ClassCastException instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The root is passed twice, once as the getRoot value and once as the public field.
      return new FragmentRentalsTabBinding((SwipeRefreshLayout) rootView, loadingView, recyclerView,
          retryView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
