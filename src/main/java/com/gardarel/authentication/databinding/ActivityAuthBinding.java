/*
 * Wraps the auth screen's inflated layout, whose root must be a ConstraintLayout, and exposes it
 * through getRoot. inflate builds the view and then calls bind, which casts and stores it.
 */
package com.gardarel.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardarel.authentication.R;

import java.util.Objects;

public final class ActivityAuthBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityAuthBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand only when asked, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthBinding bind(View rootView) {
    // A root of any other class fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ActivityAuthBinding((ConstraintLayout) rootView);
  }
}
