/*
 * Holds typed references to the views of the fragment_connect_bank layout: a loading view, an
 * Epoxy list, a retry view and the swipe-refresh root. inflate produces the root unattached, adds
 * it to a parent when asked, then calls bind. bind looks up each child by id in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. The root is exposed twice,
 * through getRoot and as swipeRefreshLayout, and both refer to the same object.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.earnings.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentConnectBankBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching the children.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind after every required child was found, which keeps
   * all fields non-null.
   */
  private FragmentConnectBankBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentConnectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than the
    // parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_connect_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBankBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported. For example, with
      // both loadingView and retryView absent, the message names loadingView.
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

      // This is a cast, not a lookup, so it cannot trigger the missing-id path; a root of another
      // type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentConnectBankBinding((SwipeRefreshLayout) rootView, loadingView, recyclerView,
          retryView, swipeRefreshLayout);
    }
    // id holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
