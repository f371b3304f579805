/*
 * Binds the lq_button_row layout, a root ConstraintLayout holding one button exposed as
 * btnEditListing. inflate creates the view tree and bind wires the field to it. bind can also be
 * called on a view inflated elsewhere, as long as that view has this layout's structure.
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

public final class LqButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditListing;

  private LqButtonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEditListing) {
    this.rootView = rootView;
    this.btnEditListing = btnEditListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. When attachToParent is true, addView
    // appends the root after the parent's existing children.
    View root = inflater.inflate(R.layout.lq_button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqButtonRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEditListing;
      MaterialButton btnEditListing = ViewBindings.findChildViewById(rootView, id);
      if (btnEditListing == null) {
        break missingId;
      }

      return new LqButtonRowBinding((ConstraintLayout) rootView, btnEditListing);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
