/*
 * Exposes the views of an alert row layout: a close AppCompatImageView and an info TextView inside
 * a root ConstraintLayout. Both inflate overloads end in bind, which checks that each child exists
 * before building the holder.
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

public final class RowAlertExtraLargeSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView tvInfo;

  private RowAlertExtraLargeSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAlertExtraLargeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAlertExtraLargeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand so that the returned view is the layout
    // root, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_alert_extra_large_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAlertExtraLargeSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnClose then tvInfo. The first null breaks out with id still naming that view,
    // and the exception message is built from its resource name.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout.
      return new RowAlertExtraLargeSpaceBinding((ConstraintLayout) rootView, btnClose, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
