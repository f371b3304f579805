/*
 * Binds the start_earning_button layout, whose single required child is a MaterialButton under a
 * ConstraintLayout root. Both inflate methods inflate the layout and end in bind, which either
 * returns a binding holding that button or throws a NullPointerException naming its id.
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

public final class StartEarningButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartEarning;

  private StartEarningButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartEarning) {
    // This stores the views found by bind, and bind is the only caller of this private
    // constructor.
    this.rootView = rootView;
    this.btnStartEarning = btnStartEarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartEarningButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartEarningButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.start_earning_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartEarningButtonBinding bind(@NonNull View rootView) {
      // With a single child there is no later lookup to skip, so a miss throws right here without
      // a labelled block.
      int id = R.id.btnStartEarning;
      MaterialButton btnStartEarning = ViewBindings.findChildViewById(rootView, id);
      if (btnStartEarning == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The root is cast to ConstraintLayout, so any other root type fails here with a
      // ClassCastException.
      return new StartEarningButtonBinding((ConstraintLayout) rootView, btnStartEarning);
  }
}
