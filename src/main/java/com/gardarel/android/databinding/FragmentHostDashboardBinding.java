/*
 * Binds the fragment_host_dashboard layout, whose ConstraintLayout root has an EpoxyRecyclerView,
 * a LoadingView, a RetryView and a SwipeRefreshLayout beneath it. inflate builds the views and
 * calls bind, which looks each one up by id and passes them with the root to the private
 * constructor. Callers then read the four views through public final fields. If any id is absent,
 * bind throws a NullPointerException naming it instead of returning.
 */
package com.gardarel.android.databinding;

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
import com.gardarel.android.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

/**
 * Each instance wraps one inflated tree and keeps references to those views for as long as the
 * binding is held.
 */
public final class FragmentHostDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHostDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull LoadingView loadingView,
      @NonNull RetryView retryView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.epoxyList = epoxyList;
    this.loadingView = loadingView;
    this.retryView = retryView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied as LayoutParams.
   */
  @NonNull
  public static FragmentHostDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // addView below attaches it instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_host_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view. With epoxyList present but
    // loadingView absent, the message names loadingView, and retryView and swipeRefreshLayout are
    // never searched.
    missingId: {
      id = R.id.epoxyList;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; passing a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentHostDashboardBinding((ConstraintLayout) rootView, epoxyList, loadingView,
          retryView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
