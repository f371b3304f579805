/*
 * Binds the six text views of the row_part_tips_for_qmi_welcome layout to final fields under a
 * ConstraintLayout root. The layout holds three bullet views and three point views. Both inflate
 * methods inflate that layout and then pass the result to bind; callers that already have an
 * inflated view can call bind directly. bind looks up each child by id and builds an instance only
 * after all six have been found, so a returned binding never holds a null field. If any child is
 * absent, bind throws a NullPointerException that names the first id it failed to find.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class RowPartTipsForQmiWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bullet1;

  @NonNull
  public final TextView bullet2;

  @NonNull
  public final TextView bullet3;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint3;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private RowPartTipsForQmiWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bullet1, @NonNull TextView bullet2, @NonNull TextView bullet3,
      @NonNull TextView tvPoint1, @NonNull TextView tvPoint2, @NonNull TextView tvPoint3) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPartTipsForQmiWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPartTipsForQmiWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done below when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_part_tips_for_qmi_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPartTipsForQmiWelcomeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in `id` for the error message.
    int id;
    // Ids are checked in the fixed order below. If bullet2 and tvPoint3 are both absent, bind
    // stops at bullet2 and the message names only bullet2.
    missingId: {
      id = R.id.bullet1;
      TextView bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet2;
      TextView bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.bullet3;
      TextView bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.tvPoint1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tvPoint2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tvPoint3;
      TextView tvPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new RowPartTipsForQmiWelcomeBinding((ConstraintLayout) rootView, bullet1, bullet2,
          bullet3, tvPoint1, tvPoint2, tvPoint3);
    }
    // This is reached only through a break. getResourceName turns the int left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
