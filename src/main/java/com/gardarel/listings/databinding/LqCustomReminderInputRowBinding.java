/*
 * Wraps the lq_custom_reminder_input_row layout: a ConstraintLayout root holding a title
 * MaterialTextView and two Material text fields, date and time, each an edit text inside its
 * TextInputLayout. bind resolves the five child views in a fixed order (date edit, time edit, date
 * layout, time layout, title) and stops at the first one missing. The root itself is exposed
 * twice, as rootView through getRoot and as the public rowHolder field.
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
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class LqCustomReminderInputRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etTime;

  /**
   * Refers to the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout rowHolder;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilTime;

  @NonNull
  public final MaterialTextView tvTitle;

  private LqCustomReminderInputRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etTime,
      @NonNull ConstraintLayout rowHolder, @NonNull TextInputLayout tilDate,
      @NonNull TextInputLayout tilTime, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.etTime = etTime;
    this.rowHolder = rowHolder;
    this.tilDate = tilDate;
    this.tilTime = tilTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqCustomReminderInputRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqCustomReminderInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_custom_reminder_input_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqCustomReminderInputRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etTime;
      TextInputEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      // rowHolder is the root, not a child, so it is taken by cast instead of being looked up,
      // since findChildViewById searches only below the root and would not find it. No id is set
      // here because this step cannot break.
      ConstraintLayout rowHolder = (ConstraintLayout) rootView;

      id = R.id.tilDate;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.tilTime;
      TextInputLayout tilTime = ViewBindings.findChildViewById(rootView, id);
      if (tilTime == null) {
        break missingId;
      }

      // If every other view exists but tvTitle does not, id ends as R.id.tvTitle and the message
      // names tvTitle, even though the earlier children were already found.
      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LqCustomReminderInputRowBinding((ConstraintLayout) rootView, etDate, etTime,
          rowHolder, tilDate, tilTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
