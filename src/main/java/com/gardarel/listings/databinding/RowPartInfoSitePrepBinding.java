/*
 * Binds the row_part_info_site_prep layout, whose root is a FrameLayout holding a remind button,
 * an info text and a scheduled-status Material text view. inflate creates the row detached,
 * appends it to parent only if asked, and hands it to bind. bind resolves the three children by id
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class RowPartInfoSitePrepBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind casts the view it is given to that type, and any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRemind;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final MaterialTextView tvStatusScheduled;

  private RowPartInfoSitePrepBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnRemind, @NonNull TextView tvInfo,
      @NonNull MaterialTextView tvStatusScheduled) {
    this.rootView = rootView;
    this.btnRemind = btnRemind;
    this.tvInfo = tvInfo;
    this.tvStatusScheduled = tvStatusScheduled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPartInfoSitePrepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPartInfoSitePrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the row joins parent only through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_part_info_site_prep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPartInfoSitePrepBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order btnRemind, tvInfo, tvStatusScheduled decides which view is reported. If both
    // tvInfo and tvStatusScheduled are missing, the message names tvInfo and the last lookup never
    // runs.
    missingId: {
      id = R.id.btnRemind;
      MaterialButton btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvStatusScheduled;
      MaterialTextView tvStatusScheduled = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusScheduled == null) {
        break missingId;
      }

      return new RowPartInfoSitePrepBinding((FrameLayout) rootView, btnRemind, tvInfo,
          tvStatusScheduled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
