/*
 * Holds typed references to the views of the layout_ab_test_override_model layout: a title, a
 * providerValue text, an info image and a SwitchCompat toggle under a ConstraintLayout root. Both
 * inflate methods end in bind, which requires all four views and stores them in public final
 * fields.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.android.R;

public final class LayoutAbTestOverrideModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView providerValue;

  @NonNull
  public final TextView title;

  /**
   * Calling setChecked on this switch runs any attached OnCheckedChangeListener when the state
   * changes. Attach the listener after restoring a state if that restore should not be reported.
   */
  @NonNull
  public final SwitchCompat toggle;

  private LayoutAbTestOverrideModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoButton, @NonNull TextView providerValue, @NonNull TextView title,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.providerValue = providerValue;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbTestOverrideModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbTestOverrideModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the ConstraintLayout itself reaches bind; addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ab_test_override_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbTestOverrideModelBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path can read the last ID tried.
    int id;
    missingId: {
      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.providerValue;
      TextView providerValue = ViewBindings.findChildViewById(rootView, id);
      if (providerValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new LayoutAbTestOverrideModelBinding((ConstraintLayout) rootView, infoButton,
          providerValue, title, toggle);
    }
    // Example: if infoButton and providerValue exist but title does not, id is R.id.title at the
    // break and toggle is never searched. The NullPointerException message then names title's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
