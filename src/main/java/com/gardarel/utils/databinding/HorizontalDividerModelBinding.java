/*
 * Binds the horizontal_divider_model layout, a ConstraintLayout holding start, main and end
 * divider views. bind() takes the root itself as the container field and then resolves endDivider,
 * mainDivider and startDivider in that order. The first missing one stops the method with a
 * NullPointerException that names it.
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

import com.gardarel.utils.R;

public final class HorizontalDividerModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView under its layout id, so getRoot() and container return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View endDivider;

  @NonNull
  public final View mainDivider;

  @NonNull
  public final View startDivider;

  private HorizontalDividerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View endDivider, @NonNull View mainDivider,
      @NonNull View startDivider) {
    this.rootView = rootView;
    this.container = container;
    this.endDivider = endDivider;
    this.mainDivider = mainDivider;
    this.startDivider = startDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalDividerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalDividerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, which the Nullable annotation on parent does
    // not enforce.
    View root = inflater.inflate(R.layout.horizontal_divider_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalDividerModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup for the container, because it is the root; only this cast can fail here, and it
      // fails with ClassCastException rather than the missing-id exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.endDivider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.mainDivider;
      View mainDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainDivider == null) {
        break missingId;
      }

      id = R.id.startDivider;
      View startDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      return new HorizontalDividerModelBinding((ConstraintLayout) rootView, container, endDivider,
          mainDivider, startDivider);
    }
    // Reached only via break missingId; id then holds the last id tried, for example
    // R.id.mainDivider when endDivider was found but mainDivider was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
