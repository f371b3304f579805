/*
 * Binds the layout_reactivate_item layout, whose root is a MaterialCardView holding a reactivate
 * button, a warning icon and two text views. inflate creates the tree and bind resolves the four
 * children by id in declaration order. An instance exists only when all four are found. Otherwise
 * bind throws a NullPointerException naming the first missing id, so every field is non-null.
 * getRoot() returns the MaterialCardView type, which fits this root.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gardarel.listings.R;

public final class LayoutReactivateItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnReactivate;

  @NonNull
  public final ImageView imgWarningIcon;

  @NonNull
  public final TextView tvReactivate;

  @NonNull
  public final TextView tvReactivateTitle;

  private LayoutReactivateItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnReactivate, @NonNull ImageView imgWarningIcon,
      @NonNull TextView tvReactivate, @NonNull TextView tvReactivateTitle) {
    this.rootView = rootView;
    this.btnReactivate = btnReactivate;
    this.imgWarningIcon = imgWarningIcon;
    this.tvReactivate = tvReactivate;
    this.tvReactivateTitle = tvReactivateTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReactivateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReactivateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only determines the root's layout params here. The addView below attaches the root on
    // request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_reactivate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReactivateItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Lookups go button, icon, then the two texts. If tvReactivate and tvReactivateTitle are both
    // absent, id holds R.id.tvReactivate at the break, so only that one is named.
    missingId: {
      id = R.id.btnReactivate;
      MaterialButton btnReactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivate == null) {
        break missingId;
      }

      id = R.id.imgWarningIcon;
      // The found view is assigned straight to ImageView, so a view with this id of another type
      // throws ClassCastException here instead of failing the null check.
      ImageView imgWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningIcon == null) {
        break missingId;
      }

      id = R.id.tvReactivate;
      TextView tvReactivate = ViewBindings.findChildViewById(rootView, id);
      if (tvReactivate == null) {
        break missingId;
      }

      id = R.id.tvReactivateTitle;
      TextView tvReactivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReactivateTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, not searched for. A layout with a different top
      // element throws ClassCastException.
      return new LayoutReactivateItemBinding((MaterialCardView) rootView, btnReactivate,
          imgWarningIcon, tvReactivate, tvReactivateTitle);
    }
    // The message gives the resource's full name, for example one ending in id/imgWarningIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
