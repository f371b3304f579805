/*
 * Binds the hd_list_your_space layout, which has one required view: inflate builds the
 * ConstraintLayout tree, and bind finds btnListYourSpace by id or throws a NullPointerException
 * naming that id when it is absent.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.android.R;

/**
 * Holds the ConstraintLayout root and the single MaterialButton; instances come only from bind.
 */
public final class HdListYourSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnListYourSpace;

  private HdListYourSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnListYourSpace) {
    this.rootView = rootView;
    this.btnListYourSpace = btnListYourSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdListYourSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdListYourSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, not the parent. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.hd_list_your_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdListYourSpaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, any break here means btnListYourSpace was not found, so the message
    // always names it.
    missingId: {
      id = R.id.btnListYourSpace;
      MaterialButton btnListYourSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnListYourSpace == null) {
        break missingId;
      }

      // The root is cast only after the button is found; a root of another type fails here with
      // ClassCastException.
      return new HdListYourSpaceBinding((ConstraintLayout) rootView, btnListYourSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
