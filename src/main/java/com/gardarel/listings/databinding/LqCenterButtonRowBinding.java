/*
 * Binds the lq_center_button_row layout, exposing its single MaterialButton as btnAction under a
 * root ConstraintLayout. inflate creates the tree, optionally adds it to a parent, and hands the
 * root to bind. bind requires btnAction to be present.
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

import com.google.android.material.button.MaterialButton;
import com.gardarel.listings.R;

public final class LqCenterButtonRowBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. getRoot returns it with that type, narrowing the
   * View return type of the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  private LqCenterButtonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqCenterButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqCenterButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_center_button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqCenterButtonRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      return new LqCenterButtonRowBinding((ConstraintLayout) rootView, btnAction);
    }
    // Reached only through break missingId, because the block's success path returns. At this
    // point id is R.id.btnAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
