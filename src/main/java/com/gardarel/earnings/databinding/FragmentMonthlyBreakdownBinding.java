/*
 * Binds the fragment_monthly_breakdown layout to typed fields for its loading view, Epoxy list and
 * retry view under a ConstraintLayout root. The inflate overloads inflate unattached, attach to
 * the given parent when requested, and defer to bind. bind searches the children for each id in
 * turn and either builds the holder or throws a NullPointerException naming the first id it could
 * not find.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.earnings.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentMonthlyBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  /**
   * Private, so instances come only from bind after every view was found, which keeps all fields
   * non-null.
   */
  private FragmentMonthlyBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull RetryView retryView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as the layout root, and attaching
    // here instead means bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_monthly_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyBreakdownBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Order is loadingView, recyclerView, retryView. If only recyclerView is absent, loadingView
      // is found, then the block breaks with id equal to R.id.recyclerView.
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

      return new FragmentMonthlyBreakdownBinding((ConstraintLayout) rootView, loadingView,
          recyclerView, retryView);
    }
    // A missing view raises NullPointerException rather than returning null, so callers get either
    // a fully populated binding or none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
