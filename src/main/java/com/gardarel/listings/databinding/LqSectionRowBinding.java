/*
 * Binds the lq_section_row layout and exposes eight final fields: a Barrier, a divider, three
 * ImageViews, two MaterialTextViews and rowHolder, which is the root itself. inflate builds the
 * tree and passes it to bind. bind resolves the children by id in a fixed order, with the root
 * cast for rowHolder placed between the image and text lookups. A missing child stops the sequence
 * and throws with its resource name; if none is missing, all values go to the private constructor.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class LqSectionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier actionBarrier;

  /**
   * Typed as plain View, so any view kind carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final ImageView imgCompletedCheck;

  @NonNull
  public final ImageView imgSectionIcon;

  /**
   * rowHolder and rootView are one object, since bind casts the root and passes it for both.
   */
  @NonNull
  public final ConstraintLayout rowHolder;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final MaterialTextView tvTitle;

  private LqSectionRowBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier actionBarrier,
      @NonNull View divider, @NonNull ImageView imgChevron, @NonNull ImageView imgCompletedCheck,
      @NonNull ImageView imgSectionIcon, @NonNull ConstraintLayout rowHolder,
      @NonNull MaterialTextView tvAction, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.divider = divider;
    this.imgChevron = imgChevron;
    this.imgCompletedCheck = imgCompletedCheck;
    this.imgSectionIcon = imgSectionIcon;
    this.rowHolder = rowHolder;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachRoot false the inflater returns this layout's root, not parent. Attaching is left
    // to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lq_section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqSectionRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Seven lookups run in the order actionBarrier, divider, imgChevron, imgCompletedCheck,
    // imgSectionIcon, tvAction, tvTitle. For example, with imgChevron and tvTitle both missing, id
    // is R.id.imgChevron at the break, and that is the only view named.
    missingId: {
      id = R.id.actionBarrier;
      Barrier actionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgChevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.imgCompletedCheck;
      ImageView imgCompletedCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCompletedCheck == null) {
        break missingId;
      }

      id = R.id.imgSectionIcon;
      ImageView imgSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSectionIcon == null) {
        break missingId;
      }

      // This cast runs only after the first five lookups succeed. A non-ConstraintLayout root
      // therefore gives a missing-view error if an earlier child is absent, and a
      // ClassCastException otherwise.
      ConstraintLayout rowHolder = (ConstraintLayout) rootView;

      id = R.id.tvAction;
      MaterialTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LqSectionRowBinding((ConstraintLayout) rootView, actionBarrier, divider,
          imgChevron, imgCompletedCheck, imgSectionIcon, rowHolder, tvAction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
