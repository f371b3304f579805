/*
 * Binds the layout_default_button_epoxy_model layout, exposing its single MaterialButton alongside
 * the ConstraintLayout root. inflate() creates the tree, and bind() resolves btnAction, throwing
 * with the id's resource name if it is absent.
 */
package com.gardarel.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.utils.R;

public final class LayoutDefaultButtonEpoxyModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  private LayoutDefaultButtonEpoxyModelBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDefaultButtonEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultButtonEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent yet returns
    // the root; a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_default_button_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultButtonEpoxyModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one exit that turns id into an error.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind() is given a root that is not a
      // ConstraintLayout.
      return new LayoutDefaultButtonEpoxyModelBinding((ConstraintLayout) rootView, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
