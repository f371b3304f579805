/*
 * Gives typed access to the activity_email_confirmation layout: a LoadingView, an
 * EpoxyRecyclerView and a RetryView under a ConstraintLayout root. inflate builds the layout and
 * routes its root through bind. bind looks up the three views by id and throws if any is absent.
 * getRoot returns the root.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.android.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class ActivityEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  private ActivityEmailConfirmationBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. Until it is added
    // below, the parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The three views are found in order. A missing one breaks out with id still set to its own
    // id. For example, a layout lacking retryView reports retryView even though the first two
    // views were found.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, R.id.retryView);
      if (retryView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new ActivityEmailConfirmationBinding((ConstraintLayout) rootView, loadingView,
          recyclerView, retryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
