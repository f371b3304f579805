/*
 * Wraps the fragment_reservation_initial_loading layout, which holds a LoadingView and a RetryView
 * inside a ConstraintLayout root. Both inflate overloads create the tree and pass its root to
 * bind. bind finds both children by id and builds the object only if both exist. If either is
 * absent, bind throws a NullPointerException naming the first one missing, loadingView being
 * checked before retryView.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentReservationInitialLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RetryView retryView;

  private FragmentReservationInitialLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RetryView retryView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationInitialLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationInitialLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false sizes the root's layout params for parent without
    // attaching it. The manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reservation_initial_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationInitialLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // id tracks the lookup in progress. If loadingView is found but retryView is not, id equals
    // R.id.retryView when the block is left.
    missingId: {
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

      // The children come from the search; the root comes from a direct cast, which throws
      // ClassCastException for a non-ConstraintLayout top element.
      return new FragmentReservationInitialLoadingBinding((ConstraintLayout) rootView, loadingView,
          retryView);
    }
    // The exception text gives the resource's full name, for example one ending in id/retryView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
