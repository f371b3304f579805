/*
 * Binds the see_more_photo_tips layout: a MaterialButton and two plain divider views under a
 * ConstraintLayout root. Both inflate methods inflate the layout and pass the root to bind, which
 * finds each child by id. bind returns a binding only once all three are found, and otherwise
 * throws a NullPointerException naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.gardarel.listings.R;

public final class SeeMorePhotoTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMoreTips;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * Private, so instances come only from bind, with all three views already checked non-null.
   */
  private SeeMorePhotoTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMoreTips, @NonNull View dividerBottom, @NonNull View dividerTop) {
    this.rootView = rootView;
    this.btnMoreTips = btnMoreTips;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMorePhotoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMorePhotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The view is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.see_more_photo_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMorePhotoTipsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in `id` for the error message.
    int id;
    // Lookups go btnMoreTips, dividerBottom, dividerTop. If both dividers are missing, the message
    // names dividerBottom.
    missingId: {
      id = R.id.btnMoreTips;
      MaterialButton btnMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreTips == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SeeMorePhotoTipsBinding((ConstraintLayout) rootView, btnMoreTips, dividerBottom,
          dividerTop);
    }
    // This is reached only through a break. getResourceName expands the id of the failed lookup
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
