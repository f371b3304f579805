/*
 * Binds the layout_bottom_buttons_with_text layout: an add-photos button and a skip button inside
 * a ConstraintLayout. bind looks up the two buttons by id and throws a NullPointerException naming
 * the first absent one. footer is not a separate child; it is the root, the same object getRoot()
 * returns.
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

public final class LayoutBottomButtonsWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddPhotos;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final ConstraintLayout footer;

  private LayoutBottomButtonsWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddPhotos, @NonNull MaterialButton btnSkip,
      @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.btnAddPhotos = btnAddPhotos;
    this.btnSkip = btnSkip;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomButtonsWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomButtonsWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds layout params that fit parent. The root is
    // added below, only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_buttons_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomButtonsWithTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Each assignment to id comes before its lookup, so a break reports the button that was not
    // found. For example, btnSkip missing gives a message ending in id/btnSkip.
    missingId: {
      id = R.id.btnAddPhotos;
      MaterialButton btnAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhotos == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // footer refers to the root itself. The child search cannot match the root, so it is cast
      // instead, and a top element that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout footer = (ConstraintLayout) rootView;

      return new LayoutBottomButtonsWithTextBinding((ConstraintLayout) rootView, btnAddPhotos,
          btnSkip, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
