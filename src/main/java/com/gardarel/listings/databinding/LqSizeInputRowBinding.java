/*
 * Holds direct references to the views of the lq_size_input_row layout: a ConstraintLayout root
 * with height, length and width text fields, each beside its own TextInputLayout field. Both
 * inflate methods create the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. Either way, bind looks up every child by id and throws if one is missing, so
 * a returned binding has all six public references set.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.listings.R;

public final class LqSizeInputRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etHeight;

  @NonNull
  public final TextInputEditText etLength;

  @NonNull
  public final TextInputEditText etWidth;

  @NonNull
  public final TextInputLayout tilHeight;

  @NonNull
  public final TextInputLayout tilLength;

  @NonNull
  public final TextInputLayout tilWidth;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private LqSizeInputRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etHeight, @NonNull TextInputEditText etLength,
      @NonNull TextInputEditText etWidth, @NonNull TextInputLayout tilHeight,
      @NonNull TextInputLayout tilLength, @NonNull TextInputLayout tilWidth) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etLength = etLength;
    this.etWidth = etWidth;
    this.tilHeight = tilHeight;
    this.tilLength = tilLength;
    this.tilWidth = tilWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqSizeInputRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqSizeInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the view. The view is then added by hand only when asked, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lq_size_input_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqSizeInputRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in order and leave at the first null. For example, with etHeight found but
    // etLength absent, id still holds R.id.etLength when the block is left.
    missingId: {
      id = R.id.etHeight;
      TextInputEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etLength;
      TextInputEditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.etWidth;
      TextInputEditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.tilHeight;
      TextInputLayout tilHeight = ViewBindings.findChildViewById(rootView, id);
      if (tilHeight == null) {
        break missingId;
      }

      id = R.id.tilLength;
      TextInputLayout tilLength = ViewBindings.findChildViewById(rootView, id);
      if (tilLength == null) {
        break missingId;
      }

      id = R.id.tilWidth;
      TextInputLayout tilWidth = ViewBindings.findChildViewById(rootView, id);
      if (tilWidth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // six children were found.
      return new LqSizeInputRowBinding((ConstraintLayout) rootView, etHeight, etLength, etWidth,
          tilHeight, tilLength, tilWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
