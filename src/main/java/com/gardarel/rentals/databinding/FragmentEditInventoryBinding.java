/*
 * Gives typed access to the edit-inventory fragment layout: its toolbar, the storage input layout,
 * the inventory text field, two title texts and a save label. inflate turns
 * R.layout.fragment_edit_inventory into a view tree, and bind resolves all six children by ID
 * under the root. The lookups run in field order and stop at the first missing view, so only one
 * missing ID is reported even when several are absent.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.rentals.R;

public final class FragmentEditInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar editInventoryToolbar;

  /**
   * Material input container, bound separately from the editable inventoryBody field.
   */
  @NonNull
  public final TextInputLayout editStorage;

  @NonNull
  public final TextView editTitleTv;

  @NonNull
  public final TextInputEditText inventoryBody;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView title;

  private FragmentEditInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar editInventoryToolbar, @NonNull TextInputLayout editStorage,
      @NonNull TextView editTitleTv, @NonNull TextInputEditText inventoryBody,
      @NonNull TextView saveTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.editInventoryToolbar = editInventoryToolbar;
    this.editStorage = editStorage;
    this.editTitleTv = editTitleTv;
    this.inventoryBody = inventoryBody;
    this.saveTv = saveTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here. When attachToParent is true it is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on any break it holds the ID of the view that was not
    // found.
    missingId: {
      id = R.id.editInventoryToolbar;
      Toolbar editInventoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editInventoryToolbar == null) {
        break missingId;
      }

      id = R.id.editStorage;
      TextInputLayout editStorage = ViewBindings.findChildViewById(rootView, id);
      if (editStorage == null) {
        break missingId;
      }

      id = R.id.editTitleTv;
      TextView editTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (editTitleTv == null) {
        break missingId;
      }

      id = R.id.inventoryBody;
      TextInputEditText inventoryBody = ViewBindings.findChildViewById(rootView, id);
      if (inventoryBody == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // Both title and editTitleTv are required. If only title is absent, the exception names
      // R.id.title even though every earlier view was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentEditInventoryBinding((ConstraintLayout) rootView, editInventoryToolbar,
          editStorage, editTitleTv, inventoryBody, saveTv, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, a missing saveTv is reported by its resource name rather than by the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
