/*
 * Binds the row_part_tips_for_bio layout, a ConstraintLayout root holding nine text views named as
 * three numbered groups of bullet, point title and point text. inflate builds the row detached,
 * adds it to parent only on request, and then passes it to bind, which resolves all nine views by
 * id. The binding is created only when every lookup succeeds; otherwise bind throws a
 * NullPointerException carrying the missing view's resource name. The fields are public and final,
 * so callers set text on them directly after binding.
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

public final class RowPartTipsForBioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three bullet fields are looked up before any tvPoint view, so a missing bullet is reported
   * ahead of a missing point.
   */
  @NonNull
  public final TextView bullet1;

  @NonNull
  public final TextView bullet2;

  @NonNull
  public final TextView bullet3;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint1Title;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint2Title;

  @NonNull
  public final TextView tvPoint3;

  @NonNull
  public final TextView tvPoint3Title;

  /**
   * The arguments arrive in bind's lookup order: the bullets first, then each point followed by
   * its title.
   */
  private RowPartTipsForBioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bullet1,
      @NonNull TextView bullet2, @NonNull TextView bullet3, @NonNull TextView tvPoint1,
      @NonNull TextView tvPoint1Title, @NonNull TextView tvPoint2,
      @NonNull TextView tvPoint2Title, @NonNull TextView tvPoint3,
      @NonNull TextView tvPoint3Title) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.tvPoint1 = tvPoint1;
    this.tvPoint1Title = tvPoint1Title;
    this.tvPoint2 = tvPoint2;
    this.tvPoint2Title = tvPoint2Title;
    this.tvPoint3 = tvPoint3;
    this.tvPoint3Title = tvPoint3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPartTipsForBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPartTipsForBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent without adding it; inflating attached would instead return parent.
    View root = inflater.inflate(R.layout.row_part_tips_for_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPartTipsForBioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: if tvPoint2Title is absent, the six lookups before it succeed, id becomes
    // R.id.tvPoint2Title, the null check breaks out, and the remaining two lookups never run.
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

      id = R.id.tvPoint1Title;
      TextView tvPoint1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1Title == null) {
        break missingId;
      }

      id = R.id.tvPoint2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tvPoint2Title;
      TextView tvPoint2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2Title == null) {
        break missingId;
      }

      id = R.id.tvPoint3;
      TextView tvPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3 == null) {
        break missingId;
      }

      id = R.id.tvPoint3Title;
      TextView tvPoint3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3Title == null) {
        break missingId;
      }

      return new RowPartTipsForBioBinding((ConstraintLayout) rootView, bullet1, bullet2, bullet3,
          tvPoint1, tvPoint1Title, tvPoint2, tvPoint2Title, tvPoint3, tvPoint3Title);
    }
    // If id is unknown to these resources, getResourceName throws Resources.NotFoundException, and
    // that exception surfaces instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
