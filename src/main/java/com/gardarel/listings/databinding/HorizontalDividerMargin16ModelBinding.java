/*
 * Wraps the horizontal_divider_margin16_model layout, whose root is a plain View with no children
 * to look up. bind therefore only checks that it received a view and stores it.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardarel.listings.R;

public final class HorizontalDividerMargin16ModelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorizontalDividerMargin16ModelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalDividerMargin16ModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalDividerMargin16ModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params suited to parent but is attached only by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_divider_margin16_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalDividerMargin16ModelBinding bind(@NonNull View rootView) {
    // This null check is the only failure bind can raise, because there are no children to find
    // and no cast to a specific view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalDividerMargin16ModelBinding(rootView);
  }
}
