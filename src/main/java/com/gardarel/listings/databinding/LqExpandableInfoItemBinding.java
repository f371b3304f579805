/*
 * Wraps the lq_expandable_info_item layout, a LinearLayout root that is also exposed as
 * expandableRow. It holds a ConstraintLayout fixedHeader and the views headerIcon, iconArrow and
 * tvHeader. Unlike the ConstraintLayout-rooted bindings, getRoot returns a LinearLayout, and bind
 * casts the root to that type. bind looks up the four children in order and throws naming the
 * first one missing.
 */
package com.gardarel.listings.databinding;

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

import com.gardarel.listings.R;

public final class LqExpandableInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final LinearLayout expandableRow;

  @NonNull
  public final ConstraintLayout fixedHeader;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView tvHeader;

  private LqExpandableInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandableRow, @NonNull ConstraintLayout fixedHeader,
      @NonNull ImageView headerIcon, @NonNull ImageView iconArrow, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.expandableRow = expandableRow;
    this.fixedHeader = fixedHeader;
    this.headerIcon = headerIcon;
    this.iconArrow = iconArrow;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqExpandableInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqExpandableInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_expandable_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqExpandableInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root carries this reference itself, so it is taken by cast rather than looked up,
      // since findChildViewById searches only below the root. This step runs before id is first
      // set, which is fine because it cannot break.
      LinearLayout expandableRow = (LinearLayout) rootView;

      id = R.id.fixedHeader;
      ConstraintLayout fixedHeader = ViewBindings.findChildViewById(rootView, id);
      if (fixedHeader == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Example: if fixedHeader and headerIcon are found but iconArrow is not, the break leaves id
      // at R.id.iconArrow and tvHeader is never searched.
      return new LqExpandableInfoItemBinding((LinearLayout) rootView, expandableRow, fixedHeader,
          headerIcon, iconArrow, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
