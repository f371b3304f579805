/*
 * Binds the status progress layout, which holds three icon and text pairs named pending, approved
 * and moved, plus an approved reminder text and a title. inflate builds it from
 * layout_status_progress_bar and optionally attaches it. bind finds the eight child views by id
 * beneath the root. If one is missing, bind throws a NullPointerException naming the first absent
 * id and no binding is returned.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.rentals.R;

public final class LayoutStatusProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView approvedStatusIcon;

  /**
   * Typed as MaterialTextView, like the other text fields here. A plain TextView under this id
   * would fail the assignment with ClassCastException, since the lookup result is not checked
   * first.
   */
  @NonNull
  public final MaterialTextView approvedStatusReminder;

  @NonNull
  public final MaterialTextView approvedStatusText;

  @NonNull
  public final ImageView movedStatusIcon;

  @NonNull
  public final MaterialTextView movedStatusText;

  @NonNull
  public final ImageView pendingStatusIcon;

  @NonNull
  public final MaterialTextView pendingStatusText;

  @NonNull
  public final MaterialTextView statusTitleMtv;

  private LayoutStatusProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView approvedStatusIcon,
      @NonNull MaterialTextView approvedStatusReminder,
      @NonNull MaterialTextView approvedStatusText, @NonNull ImageView movedStatusIcon,
      @NonNull MaterialTextView movedStatusText, @NonNull ImageView pendingStatusIcon,
      @NonNull MaterialTextView pendingStatusText, @NonNull MaterialTextView statusTitleMtv) {
    this.rootView = rootView;
    this.approvedStatusIcon = approvedStatusIcon;
    this.approvedStatusReminder = approvedStatusReminder;
    this.approvedStatusText = approvedStatusText;
    this.movedStatusIcon = movedStatusIcon;
    this.movedStatusText = movedStatusText;
    this.pendingStatusIcon = pendingStatusIcon;
    this.pendingStatusText = pendingStatusText;
    this.statusTitleMtv = statusTitleMtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. addView then attaches the root
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusProgressBarBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing child view can be reported.
    int id;
    // Lookups follow alphabetical field order, not the pending, approved, moved sequence. The
    // approved views are searched first, so a layout missing both approvedStatusIcon and
    // pendingStatusIcon reports approvedStatusIcon.
    missingId: {
      id = R.id.approvedStatusIcon;
      ImageView approvedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (approvedStatusIcon == null) {
        break missingId;
      }

      id = R.id.approvedStatusReminder;
      MaterialTextView approvedStatusReminder = ViewBindings.findChildViewById(rootView, id);
      if (approvedStatusReminder == null) {
        break missingId;
      }

      id = R.id.approvedStatusText;
      MaterialTextView approvedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (approvedStatusText == null) {
        break missingId;
      }

      id = R.id.movedStatusIcon;
      ImageView movedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (movedStatusIcon == null) {
        break missingId;
      }

      id = R.id.movedStatusText;
      MaterialTextView movedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (movedStatusText == null) {
        break missingId;
      }

      id = R.id.pendingStatusIcon;
      ImageView pendingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatusIcon == null) {
        break missingId;
      }

      id = R.id.pendingStatusText;
      MaterialTextView pendingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatusText == null) {
        break missingId;
      }

      id = R.id.statusTitleMtv;
      MaterialTextView statusTitleMtv = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleMtv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new LayoutStatusProgressBarBinding((ConstraintLayout) rootView, approvedStatusIcon,
          approvedStatusReminder, approvedStatusText, movedStatusIcon, movedStatusText,
          pendingStatusIcon, pendingStatusText, statusTitleMtv);
    }
    // If only statusTitleMtv is missing, seven lookups pass before id is set to
    // R.id.statusTitleMtv, and the message ends in id/statusTitleMtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
