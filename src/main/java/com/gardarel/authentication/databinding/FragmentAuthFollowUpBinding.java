/*
 * Holds typed references to the views of the follow-up authentication layout: a divider, a finish
 * button, an Epoxy list, a loading view and a retry view. Callers get an instance from inflate,
 * which inflates the layout and hands its root to bind, or they call bind directly on a root that
 * is already inflated. bind looks up each required child by id in a fixed order and throws on the
 * first one that is absent, so a constructed binding never holds a null view.
 */
package com.gardarel.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.authentication.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentAuthFollowUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final EpoxyRecyclerView leadSourceList;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RetryView retryView;

  private FragmentAuthFollowUpBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Button finishButton, @NonNull EpoxyRecyclerView leadSourceList,
      @NonNull LoadingView loadingView, @NonNull RetryView retryView) {
    this.rootView = rootView;
    this.divider = divider;
    this.finishButton = finishButton;
    this.leadSourceList = leadSourceList;
    this.loadingView = loadingView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards, because
    // LayoutInflater returns the parent when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_auth_follow_up, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthFollowUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.leadSourceList;
      EpoxyRecyclerView leadSourceList = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceList == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentAuthFollowUpBinding((ConstraintLayout) rootView, divider, finishButton,
          leadSourceList, loadingView, retryView);
    }
    // id still holds the id whose lookup failed; for example, if the divider was found but the
    // finish button was not, it is R.id.finishButton, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
