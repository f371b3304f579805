/*
 * Binds the rental items section layout. inflate builds it from layout_rental_items and optionally
 * adds it to a parent. bind then finds seven child views by id: a chevron, an edit click area, a
 * Compose host, a divider and three text views. Binding is all or nothing, and the first id not
 * found ends bind with a NullPointerException naming it.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.rentals.R;

public final class LayoutRentalItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronRight;

  /**
   * A nested ConstraintLayout found by id under the root, distinct from the root itself. editTv
   * and chevronRight are looked up from the root whether or not they sit inside it.
   */
  @NonNull
  public final ConstraintLayout clEditClickArea;

  /**
   * The binding only finds this ComposeView and sets no content, so it shows nothing until
   * setContent is called on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView tvStorageItems;

  @NonNull
  public final TextView tvTitle;

  private LayoutRentalItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRight, @NonNull ConstraintLayout clEditClickArea,
      @NonNull ComposeView composeView, @NonNull View divider, @NonNull TextView editTv,
      @NonNull TextView tvStorageItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.clEditClickArea = clEditClickArea;
    this.composeView = composeView;
    this.divider = divider;
    this.editTv = editTv;
    this.tvStorageItems = tvStorageItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentalItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentalItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. addView does the attaching when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rental_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentalItemsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing child view can be reported.
    int id;
    // Lookups follow field order. For example, a layout lacking divider passes the chevron, edit
    // area and Compose checks, then breaks with id at R.id.divider, leaving editTv and both text
    // views unsearched.
    missingId: {
      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.clEditClickArea;
      ConstraintLayout clEditClickArea = ViewBindings.findChildViewById(rootView, id);
      if (clEditClickArea == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.tvStorageItems;
      TextView tvStorageItems = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the layout root
      // to be a ConstraintLayout.
      return new LayoutRentalItemsBinding((ConstraintLayout) rootView, chevronRight,
          clEditClickArea, composeView, divider, editTv, tvStorageItems, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
