/*
 * Wraps an option row layout that holds two image views and a title text view. Its root
 * ConstraintLayout doubles as the optionContainer field. Both inflate overloads end in bind. bind
 * resolves the three children by id and fails with a NullPointerException naming the first one
 * absent.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.profile.R;

public final class ProfileOptionModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final TextView tvOptionTitle;

  private ProfileOptionModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRight, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout optionContainer, @NonNull TextView tvOptionTitle) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.imgIcon = imgIcon;
    this.optionContainer = optionContainer;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOptionModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOptionModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_option_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOptionModelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the id just tried. If only tvOptionTitle is
    // absent, the message names its resource.
    missingId: {
      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child, so it cannot be missing; a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout optionContainer = (ConstraintLayout) rootView;

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      return new ProfileOptionModelBinding((ConstraintLayout) rootView, chevronRight, imgIcon,
          optionContainer, tvOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
