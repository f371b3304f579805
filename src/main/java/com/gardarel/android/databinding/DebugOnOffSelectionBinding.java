/*
 * Binds the debug_on_off_selection layout. inflate turns the layout into views and hands the root
 * to bind, which finds two RadioButtons, a RadioGroup and a TextView by id. It keeps them with the
 * ConstraintLayout root in final fields. The first id not found ends bind with a
 * NullPointerException, so no binding is built with a missing view.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.android.R;

public final class DebugOnOffSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final RadioButton rbOn;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvHeader;

  /**
   * Stores references only; bind has already confirmed that each one is non-null.
   */
  private DebugOnOffSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbOff,
      @NonNull RadioButton rbOn, @NonNull RadioGroup rgGroup, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.rbOff = rbOff;
    this.rbOn = rbOn;
    this.rgGroup = rgGroup;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugOnOffSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugOnOffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here so that bind receives the layout's root. parent then only
    // shapes its LayoutParams, and the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_on_off_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugOnOffSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it still holds the id that was not found;
    // for example, it holds rgGroup if rbOff and rbOn were found.
    missingId: {
      id = R.id.rbOff;
      RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rbOn;
      RadioButton rbOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOn == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new DebugOnOffSelectionBinding((ConstraintLayout) rootView, rbOff, rbOn, rgGroup,
          tvHeader);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
