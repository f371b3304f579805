/*
 * Binds the layout_earn_more_card layout to typed fields: a chevron image, an icon, title and
 * description text, and the ConstraintLayout root. The root is exposed both through getRoot and as
 * container. inflate creates the root unattached, adds it to a parent when asked, and calls bind.
 * bind resolves each child by id in order and throws a NullPointerException naming the first id
 * not found.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.earnings.R;

public final class LayoutEarnMoreCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * container holds the same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  /**
   * icon needs an AppCompatImageView in the layout, while chevron accepts any ImageView. A view of
   * another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind builds instances, and only after every lookup succeeded.
   */
  private LayoutEarnMoreCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull ConstraintLayout container, @NonNull TextView description,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.container = container;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarnMoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarnMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root explicitly gives bind the card root itself.
    // With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_earn_more_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarnMoreCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // This sits between lookups but is not one. It cannot fail through a missing id, only
      // through ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new LayoutEarnMoreCardBinding((ConstraintLayout) rootView, chevron, container,
          description, icon, title);
    }
    // id names the lookup that returned null. For example, a missing title reports R.id.title
    // after chevron, description and icon were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
