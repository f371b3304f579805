/*
 * Holds a typed reference to the single checkbox of the terms-of-service layout. inflate inflates
 * the layout and then binds it, and bind checks that one child.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.checkout.R;

public final class LayoutTermsAndServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  private LayoutTermsAndServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsAndServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsAndServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here. A true attachToParent adds the root through the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_terms_and_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsAndServicesBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline rather than in a labeled block. A missing
    // checkbox throws with its resource name; otherwise the root is cast to ConstraintLayout.
    int id = R.id.checkbox;
    CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
    if (checkbox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutTermsAndServicesBinding((ConstraintLayout) rootView, checkbox);
  }
}
