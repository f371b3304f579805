/*
 * Binds the min/max threshold layout, exposing two text input layouts, two edit fields and a
 * vertical guideline as typed fields. inflate(inflater) delegates to the three-argument overload
 * with no parent, which inflates the layout, optionally attaches it, and hands the root to bind.
 * bind looks up each child in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first absent ID. Fields are final and set once, so a binding
 * always holds all five children non-null.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.search.R;

public final class LayoutMinMaxThresholdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVert50;

  @NonNull
  public final TextInputLayout max;

  @NonNull
  public final TextInputEditText maxEditText;

  @NonNull
  public final TextInputLayout min;

  @NonNull
  public final TextInputEditText minEditText;

  private LayoutMinMaxThresholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVert50, @NonNull TextInputLayout max,
      @NonNull TextInputEditText maxEditText, @NonNull TextInputLayout min,
      @NonNull TextInputEditText minEditText) {
    this.rootView = rootView;
    this.guidelineVert50 = guidelineVert50;
    this.max = max;
    this.maxEditText = maxEditText;
    this.min = min;
    this.minEditText = minEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMinMaxThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinMaxThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view; the explicit addView then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_min_max_threshold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinMaxThresholdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing ID; if max is absent, lookups stop there and maxEditText, min and minEditText
    // are never searched.
    missingId: {
      id = R.id.guideline_vert_50;
      Guideline guidelineVert50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVert50 == null) {
        break missingId;
      }

      id = R.id.max;
      TextInputLayout max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.maxEditText;
      TextInputEditText maxEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxEditText == null) {
        break missingId;
      }

      id = R.id.min;
      TextInputLayout min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.minEditText;
      TextInputEditText minEditText = ViewBindings.findChildViewById(rootView, id);
      if (minEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view error if the root is not a
      // ConstraintLayout.
      return new LayoutMinMaxThresholdBinding((ConstraintLayout) rootView, guidelineVert50, max,
          maxEditText, min, minEditText);
    }
    // Reached only through a break; the numeric ID left in id becomes its resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
