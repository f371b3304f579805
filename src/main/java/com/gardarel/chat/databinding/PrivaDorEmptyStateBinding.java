/*
 * Wraps the listing_picker_empty_state layout, whose only bound view is its ConstraintLayout root,
 * exposed both through getRoot and the container field. Both inflate overloads end in bind, which
 * performs no child lookups.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardarel.chat.R;

public final class PrivaDorEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private PrivaDorEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivaDorEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivaDorEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the optional add follows and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listing_picker_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivaDorEmptyStateBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would yield a holder
    // whose fields are null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new PrivaDorEmptyStateBinding((ConstraintLayout) rootView, container);
  }
}
