/*
 * Binds a row layout with a title, a content text and a right chevron; its ConstraintLayout root
 * is also exposed as optionContainer. inflate creates the row and hands it to bind. bind fails
 * fast on the first absent child, so a returned binding always has every field set.
 */
package com.gardarel.rentals.databinding;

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

import com.gardarel.rentals.R;

public final class RentalDetailRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final TextView tvTitle;

  private RentalDetailRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRight, @NonNull TextView contentTv,
      @NonNull ConstraintLayout optionContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.contentTv = contentTv;
    this.optionContainer = optionContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalDetailRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalDetailRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind receives the row root. With
    // true, a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.rental_detail_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalDetailRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // optionContainer is not looked up: it is the root itself, so optionContainer and getRoot()
      // return the same object. The cast throws ClassCastException if the bound view is not a
      // ConstraintLayout, and this happens before tvTitle is checked.
      ConstraintLayout optionContainer = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RentalDetailRowItemBinding((ConstraintLayout) rootView, chevronRight, contentTv,
          optionContainer, tvTitle);
    }
    // Reached only through a break; id then holds chevronRight, contentTv or tvTitle, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
