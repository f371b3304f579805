/*
 * Binds the fragment_vehicle_size_filter layout to typed fields for its root ConstraintLayout and
 * eleven child views. These include two text input layouts and their edit texts, each looked up
 * separately. Both inflate overloads feed the inflated root to bind. bind checks each ID in turn
 * and throws on the first one it cannot find, so a binding that exists always has every field set.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.search.R;

public final class FragmentVehicleSizeFilterBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot for the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final TextView dontKnow;

  /**
   * Bound from the resource ID guideline_vert_50, so an error message for it shows that
   * underscored name, not the field name.
   */
  @NonNull
  public final Guideline guidelineVert50;

  @NonNull
  public final TextInputLayout minLength;

  @NonNull
  public final TextInputEditText minLengthEditText;

  @NonNull
  public final TextInputLayout minWidth;

  @NonNull
  public final TextInputEditText minWidthEditText;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar vehicleSizeToolbar;

  /**
   * Called only from bind once every view has been found.
   */
  private FragmentVehicleSizeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton apply, @NonNull TextView dontKnow,
      @NonNull Guideline guidelineVert50, @NonNull TextInputLayout minLength,
      @NonNull TextInputEditText minLengthEditText, @NonNull TextInputLayout minWidth,
      @NonNull TextInputEditText minWidthEditText, @NonNull TextView skip,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Toolbar vehicleSizeToolbar) {
    this.rootView = rootView;
    this.apply = apply;
    this.dontKnow = dontKnow;
    this.guidelineVert50 = guidelineVert50;
    this.minLength = minLength;
    this.minLengthEditText = minLengthEditText;
    this.minWidth = minWidth;
    this.minWidthEditText = minWidthEditText;
    this.skip = skip;
    this.subtitle = subtitle;
    this.title = title;
    this.vehicleSizeToolbar = vehicleSizeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleSizeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentVehicleSizeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs; the
    // parent is passed only to supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_vehicle_size_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleSizeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before each lookup, so a break carries the failing ID out of the block. For
    // example, if minLength is found but minLengthEditText is not, the error names
    // minLengthEditText, and minWidth and the later views are never checked.
    missingId: {
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.dontKnow;
      TextView dontKnow = ViewBindings.findChildViewById(rootView, id);
      if (dontKnow == null) {
        break missingId;
      }

      id = R.id.guideline_vert_50;
      Guideline guidelineVert50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVert50 == null) {
        break missingId;
      }

      id = R.id.minLength;
      TextInputLayout minLength = ViewBindings.findChildViewById(rootView, id);
      if (minLength == null) {
        break missingId;
      }

      id = R.id.minLengthEditText;
      TextInputEditText minLengthEditText = ViewBindings.findChildViewById(rootView, id);
      if (minLengthEditText == null) {
        break missingId;
      }

      id = R.id.minWidth;
      TextInputLayout minWidth = ViewBindings.findChildViewById(rootView, id);
      if (minWidth == null) {
        break missingId;
      }

      id = R.id.minWidthEditText;
      TextInputEditText minWidthEditText = ViewBindings.findChildViewById(rootView, id);
      if (minWidthEditText == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicleSizeToolbar;
      Toolbar vehicleSizeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSizeToolbar == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new FragmentVehicleSizeFilterBinding((ConstraintLayout) rootView, apply, dontKnow,
          guidelineVert50, minLength, minLengthEditText, minWidth, minWidthEditText, skip, subtitle,
          title, vehicleSizeToolbar);
    }
    // Resolves the numeric ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
