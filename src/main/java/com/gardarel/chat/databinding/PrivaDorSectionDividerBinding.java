/*
 * Wraps the listing_picker_section_divider layout, exposing its ConstraintLayout root both as
 * getRoot and as container. Both inflate overloads lead to bind, which validates the root and
 * looks up no children.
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

public final class PrivaDorSectionDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private PrivaDorSectionDividerBinding(@NonNull ConstraintLayout rootView,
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
  public static PrivaDorSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivaDorSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when requested, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.listing_picker_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivaDorSectionDividerBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without it a null root would give a holder whose two
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-ConstraintLayout root throws ClassCastException here.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new PrivaDorSectionDividerBinding((ConstraintLayout) rootView, container);
  }
}
