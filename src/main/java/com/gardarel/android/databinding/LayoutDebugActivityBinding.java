/*
 * Wraps the layout_debug_activity layout in a typed holder for its root ConstraintLayout and its
 * EpoxyRecyclerView. The inflate overloads inflate the layout and hand the root to bind, which
 * finds the list by id and builds the holder, or throws naming the missing id.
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

public final class LayoutDebugActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private LayoutDebugActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebugActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.epoxyRecyclerView;
      // The view under this id must be an EpoxyRecyclerView; another view type fails the
      // assignment with a ClassCastException rather than giving null.
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      return new LayoutDebugActivityBinding((ConstraintLayout) rootView, epoxyRecyclerView);
    }
    // Reached only when the lookup gave null; getResourceName turns the int id back into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
