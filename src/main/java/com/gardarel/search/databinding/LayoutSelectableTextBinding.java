/*
 * Binds the selectable text layout, whose only tracked child is a RadioButton exposed as title.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind, which looks up that single child and either returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.search.R;

public final class LayoutSelectableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton title;

  private LayoutSelectableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the addView below attaches by
    // hand and needs parent non-null.
    View root = inflater.inflate(R.layout.layout_selectable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectableTextBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the null check and error message sit
    // inline.
    int id = R.id.title;
    RadioButton title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutSelectableTextBinding((ConstraintLayout) rootView, title);
  }
}
