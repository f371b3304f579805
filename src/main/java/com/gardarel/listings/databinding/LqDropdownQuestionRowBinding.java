/*
 * Wraps the lq_dropdown_question_row layout, a ConstraintLayout root holding a question title
 * TextView, an AppCompatAutoCompleteTextView with its TextInputLayout tilSpinner, and a custom
 * text field etCustomText inside tilCustomText. bind looks up the five children in the order
 * autoCompleteTextView, etCustomText, tilCustomText, tilSpinner, tvQuestionTitle. It throws an
 * exception naming the first one it cannot find, so a layout change that drops or renames any of
 * them fails at bind time rather than later on use.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.listings.R;

public final class LqDropdownQuestionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextInputEditText etCustomText;

  @NonNull
  public final TextInputLayout tilCustomText;

  @NonNull
  public final TextInputLayout tilSpinner;

  @NonNull
  public final TextView tvQuestionTitle;

  private LqDropdownQuestionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextView,
      @NonNull TextInputEditText etCustomText, @NonNull TextInputLayout tilCustomText,
      @NonNull TextInputLayout tilSpinner, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.etCustomText = etCustomText;
    this.tilCustomText = tilCustomText;
    this.tilSpinner = tilSpinner;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqDropdownQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqDropdownQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_dropdown_question_row, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. The view is added by hand
    // because inflating with attachToRoot true would return the parent instead of this row's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqDropdownQuestionRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The block label is the break target. Every null lookup leaves id set to the view just
    // searched, and the code after the block turns that id into the exception.
    missingId: {
      id = R.id.autoCompleteTextView;
      AppCompatAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.etCustomText;
      TextInputEditText etCustomText = ViewBindings.findChildViewById(rootView, id);
      if (etCustomText == null) {
        break missingId;
      }

      id = R.id.tilCustomText;
      TextInputLayout tilCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomText == null) {
        break missingId;
      }

      id = R.id.tilSpinner;
      TextInputLayout tilSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tilSpinner == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The five children are passed in the order of the constructor parameters. Reordering the
      // lookups above changes only which missing view is reported first, not the built result.
      return new LqDropdownQuestionRowBinding((ConstraintLayout) rootView, autoCompleteTextView,
          etCustomText, tilCustomText, tilSpinner, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
