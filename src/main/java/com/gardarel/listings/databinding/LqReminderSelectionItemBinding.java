/*
 * Binds the lq_reminder_selection_item layout and exposes its root a second time as container,
 * next to two option TextViews. inflate creates the tree and delegates to bind. bind casts the
 * root for container, then looks up the description and then the name by id. It throws with the
 * first missing child's resource name, or otherwise builds the instance.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class LqReminderSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the same object as rootView, because bind assigns the cast root to both. Changes
   * made through container are therefore changes to getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvOptionDesc;

  @NonNull
  public final TextView tvOptionName;

  private LqReminderSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvOptionDesc,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.container = container;
    this.tvOptionDesc = tvOptionDesc;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqReminderSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqReminderSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_reminder_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqReminderSelectionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // container needs no lookup and cannot be missing. This cast throws ClassCastException
      // before any id check if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // tvOptionDesc is resolved before tvOptionName, so if both are absent the message names
      // tvOptionDesc.
      id = R.id.tvOptionDesc;
      TextView tvOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDesc == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      return new LqReminderSelectionItemBinding((ConstraintLayout) rootView, container,
          tvOptionDesc, tvOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
