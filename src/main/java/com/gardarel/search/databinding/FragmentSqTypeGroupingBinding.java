/*
 * Binds the fragment_sq_type_grouping layout to typed references for its root ConstraintLayout and
 * thirteen child views, so callers use fields instead of ID lookups. Both inflate overloads end in
 * bind. bind checks every required ID in a fixed order, then either builds the binding or throws
 * on the first view it cannot find. After construction every public field is final and non-null,
 * and the binding keeps no state beyond these view references.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.search.R;

public final class FragmentSqTypeGroupingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view that was inflated or handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxesContainer;

  @NonNull
  public final ShapeableImageView boxesImage;

  @NonNull
  public final AppCompatImageView chevronRight;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView items;

  @NonNull
  public final TextView selfStorageTitle;

  @NonNull
  public final MaterialButton skip;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar typeGroupToolbar;

  @NonNull
  public final ConstraintLayout vehicleContainer;

  @NonNull
  public final TextView vehicleDescription;

  @NonNull
  public final ShapeableImageView vehicleImage;

  @NonNull
  public final TextView vehicleTitle;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private FragmentSqTypeGroupingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxesContainer, @NonNull ShapeableImageView boxesImage,
      @NonNull AppCompatImageView chevronRight, @NonNull View divider, @NonNull TextView items,
      @NonNull TextView selfStorageTitle, @NonNull MaterialButton skip, @NonNull TextView title,
      @NonNull Toolbar typeGroupToolbar, @NonNull ConstraintLayout vehicleContainer,
      @NonNull TextView vehicleDescription, @NonNull ShapeableImageView vehicleImage,
      @NonNull TextView vehicleTitle) {
    this.rootView = rootView;
    this.boxesContainer = boxesContainer;
    this.boxesImage = boxesImage;
    this.chevronRight = chevronRight;
    this.divider = divider;
    this.items = items;
    this.selfStorageTitle = selfStorageTitle;
    this.skip = skip;
    this.title = title;
    this.typeGroupToolbar = typeGroupToolbar;
    this.vehicleContainer = vehicleContainer;
    this.vehicleDescription = vehicleDescription;
    this.vehicleImage = vehicleImage;
    this.vehicleTitle = vehicleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container;
   * use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentSqTypeGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentSqTypeGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind must receive; parent is still passed so the root gets layout parameters from it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sq_type_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when any required child is absent, and with ClassCastException
   * if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentSqTypeGroupingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id naming the view that
    // failed. For example, if boxesContainer is found but boxesImage is not, id is R.id.boxesImage
    // and the remaining eleven lookups never run.
    missingId: {
      id = R.id.boxesContainer;
      ConstraintLayout boxesContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxesContainer == null) {
        break missingId;
      }

      id = R.id.boxesImage;
      ShapeableImageView boxesImage = ViewBindings.findChildViewById(rootView, id);
      if (boxesImage == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      AppCompatImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.items;
      TextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.selfStorageTitle;
      TextView selfStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfStorageTitle == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeGroupToolbar;
      Toolbar typeGroupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (typeGroupToolbar == null) {
        break missingId;
      }

      id = R.id.vehicleContainer;
      ConstraintLayout vehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleContainer == null) {
        break missingId;
      }

      id = R.id.vehicleDescription;
      TextView vehicleDescription = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDescription == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ShapeableImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicleTitle;
      TextView vehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast relies on the layout's
      // top element being a ConstraintLayout.
      return new FragmentSqTypeGroupingBinding((ConstraintLayout) rootView, boxesContainer,
          boxesImage, chevronRight, divider, items, selfStorageTitle, skip, title, typeGroupToolbar,
          vehicleContainer, vehicleDescription, vehicleImage, vehicleTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
