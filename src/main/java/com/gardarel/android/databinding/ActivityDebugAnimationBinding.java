/*
 * Holds typed references to the views of the activity_debug_animation layout, so callers need no
 * findViewById casts. inflate builds the layout and passes its root to bind. bind finds each
 * required view by id, fails on the first one that is absent, and stores the rest in final fields.
 * getRoot hands back the top-level ConstraintLayout.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.android.R;

public final class ActivityDebugAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout collapsibleRow;

  @NonNull
  public final TextView demoText;

  @NonNull
  public final LinearLayout expandableContainer;

  @NonNull
  public final ConstraintLayout fixedHeader;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView imgLoading;

  /**
   * This is the same object as rootView. bind assigns it from the root itself rather than
   * searching for it among the children.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvHeader;

  private ActivityDebugAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collapsibleRow, @NonNull TextView demoText,
      @NonNull LinearLayout expandableContainer, @NonNull ConstraintLayout fixedHeader,
      @NonNull ImageView headerIcon, @NonNull ImageView iconArrow, @NonNull ImageView imgLoading,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.collapsibleRow = collapsibleRow;
    this.demoText = demoText;
    this.expandableContainer = expandableContainer;
    this.fixedHeader = fixedHeader;
    this.headerIcon = headerIcon;
    this.iconArrow = iconArrow;
    this.imgLoading = imgLoading;
    this.rootContainer = rootContainer;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies its layout parameters. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_debug_animation, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugAnimationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the block is left with id still
    // naming that view, and the error message reports it.
    int id;
    // The lookups run in order, and the first missing view ends the block, so later views are
    // never searched. Example: if demoText is absent, id was set to R.id.demoText just before its
    // lookup, and the exception names demoText even though collapsibleRow was found.
    missingId: {
      id = R.id.collapsibleRow;
      ConstraintLayout collapsibleRow = ViewBindings.findChildViewById(rootView, R.id.collapsibleRow);
      if (collapsibleRow == null) {
        break missingId;
      }

      id = R.id.demoText;
      TextView demoText = ViewBindings.findChildViewById(rootView, R.id.demoText);
      if (demoText == null) {
        break missingId;
      }

      id = R.id.expandableContainer;
      LinearLayout expandableContainer = ViewBindings.findChildViewById(rootView, R.id.expandableContainer);
      if (expandableContainer == null) {
        break missingId;
      }

      id = R.id.fixedHeader;
      ConstraintLayout fixedHeader = ViewBindings.findChildViewById(rootView, R.id.fixedHeader);
      if (fixedHeader == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, R.id.headerIcon);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, R.id.iconArrow);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.imgLoading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, R.id.imgLoading);
      if (imgLoading == null) {
        break missingId;
      }

      // There is no lookup or null check here. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      return new ActivityDebugAnimationBinding((ConstraintLayout) rootView, collapsibleRow,
          demoText, expandableContainer, fixedHeader, headerIcon, iconArrow, imgLoading,
          rootContainer, tvHeader);
    }
    // Reached only after a break. The numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
