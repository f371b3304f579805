/*
 * Binds the self-storage size layout, exposing a RadioGroup and five RadioButtons named any,
 * small, medium, large and xlarge. Both inflate overloads end by passing the inflated root to
 * bind, and callers holding a root can call bind directly. bind searches for each child under the
 * root in a fixed order and throws a NullPointerException naming the first ID it cannot find. All
 * fields are final and assigned once, so a binding always holds the group and all five buttons
 * non-null.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.search.R;

public final class LayoutSelfStorageSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton any;

  /**
   * Looked up on its own from the root like the buttons; bind does not check that the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton large;

  @NonNull
  public final RadioButton medium;

  @NonNull
  public final RadioButton small;

  @NonNull
  public final RadioButton xlarge;

  private LayoutSelfStorageSizeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton any,
      @NonNull RadioGroup group, @NonNull RadioButton large, @NonNull RadioButton medium,
      @NonNull RadioButton small, @NonNull RadioButton xlarge) {
    this.rootView = rootView;
    this.any = any;
    this.group = group;
    this.large = large;
    this.medium = medium;
    this.small = small;
    this.xlarge = xlarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelfStorageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelfStorageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attachToRoot false defers
    // attaching to the addView below, which requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_self_storage_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelfStorageSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is any, group, large, medium, small, xlarge; a break leaves id on the failing
    // one, so if group is missing the message names group and the four later buttons are never
    // searched.
    missingId: {
      id = R.id.any;
      RadioButton any = ViewBindings.findChildViewById(rootView, id);
      if (any == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.large;
      RadioButton large = ViewBindings.findChildViewById(rootView, id);
      if (large == null) {
        break missingId;
      }

      id = R.id.medium;
      RadioButton medium = ViewBindings.findChildViewById(rootView, id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.small;
      RadioButton small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      id = R.id.xlarge;
      RadioButton xlarge = ViewBindings.findChildViewById(rootView, id);
      if (xlarge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new LayoutSelfStorageSizeBinding((ConstraintLayout) rootView, any, group, large,
          medium, small, xlarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
