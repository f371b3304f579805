/*
 * Exposes the views of an alert row with a close icon, an info TextView and three numbered bullet
 * and point TextView pairs. inflate creates the tree from its layout and delegates to bind, which
 * resolves all eight children by id. A holder is built only when every lookup succeeds, so each
 * public field is non-null. The first failed lookup ends the search and raises a
 * NullPointerException naming that view.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class RowAlertExtraSmallVehicleSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView bullet1;

  @NonNull
  public final TextView bullet2;

  @NonNull
  public final TextView bullet3;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint3;

  /**
   * The parameter order here must match the argument order at the end of bind. Seven parameters
   * are TextViews, so swapping two of them would still compile and silently put the wrong view in
   * a field.
   */
  private RowAlertExtraSmallVehicleSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView bullet1, @NonNull TextView bullet2,
      @NonNull TextView bullet3, @NonNull TextView tvInfo, @NonNull TextView tvPoint1,
      @NonNull TextView tvPoint2, @NonNull TextView tvPoint3) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.tvInfo = tvInfo;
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
  public static RowAlertExtraSmallVehicleSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAlertExtraSmallVehicleSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view as the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_alert_extra_small_vehicle_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAlertExtraSmallVehicleSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnClose, bullet1 to bullet3, tvInfo, then tvPoint1 to tvPoint3. For example, if
    // bullet2 and tvPoint3 are both absent, the search stops at bullet2, id keeps R.id.bullet2,
    // and only that view is named.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      // The root is cast rather than looked up, and it must be a ConstraintLayout.
      return new RowAlertExtraSmallVehicleSpaceBinding((ConstraintLayout) rootView, btnClose,
          bullet1, bullet2, bullet3, tvInfo, tvPoint1, tvPoint2, tvPoint3);
    }
    // Only one missing view is reported per call, so fixing it and binding again may reveal the
    // next missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
