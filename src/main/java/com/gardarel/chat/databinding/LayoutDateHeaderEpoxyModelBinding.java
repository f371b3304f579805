/*
 * Binds the date header layout, exposing its date and time text views. inflate delegates to bind,
 * which requires both children below the root. bind throws a NullPointerException naming the first
 * missing id, checking date before time.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.chat.R;

@SuppressWarnings("unchecked")
public final class LayoutDateHeaderEpoxyModelBinding implements ViewBinding {
  /**
   * Returned by getRoot; must be a ConstraintLayout, since bind casts to it once both children are
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  private LayoutDateHeaderEpoxyModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateHeaderEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied; the caller
    // attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateHeaderEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the header itself; parent must be non-null when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(R.layout.layout_date_header_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateHeaderEpoxyModelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.date;
      // findChildViewById searches below rootView only, so a root carrying the id date would not
      // satisfy this lookup.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new LayoutDateHeaderEpoxyModelBinding((ConstraintLayout) rootView, date, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
