/*
 * Holds the views of fragment_payout_history, an Epoxy list, a loading view and a retry view,
 * under a ConstraintLayout root. Creating one goes through inflate, which inflates unattached,
 * adds the root to the parent only when requested, and hands it to bind. bind finds each child by
 * id, epoxyList first, and fails with a NullPointerException that names the first absent id.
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

public final class FragmentPayoutHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RetryView retryView;

  /**
   * Private constructor, so only bind creates instances, after checking every child.
   */
  private FragmentPayoutHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull LoadingView loadingView,
      @NonNull RetryView retryView) {
    this.rootView = rootView;
    this.epoxyList = epoxyList;
    this.loadingView = loadingView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws in addView; the single-argument inflate avoids
    // this by passing false.
    View root = inflater.inflate(R.layout.fragment_payout_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutHistoryBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below rootView, and each failed search breaks out with id still
      // set. For example, a missing retryView leaves id as R.id.retryView after the first two
      // lookups succeed.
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

      // Casting the root assumes a ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new FragmentPayoutHistoryBinding((ConstraintLayout) rootView, epoxyList, loadingView,
          retryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
