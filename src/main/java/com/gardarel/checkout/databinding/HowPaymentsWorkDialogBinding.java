/*
 * Holds typed references to the dialog layout about how payments work: a confirm button, a close
 * image and a body text under a RelativeLayout root. bind checks the three ids in that order and
 * throws naming the first one that is absent.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.checkout.R;

public final class HowPaymentsWorkDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvBody;

  private HowPaymentsWorkDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGotIt,
      @NonNull ImageView imgClose, @NonNull TextView tvBody) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.imgClose = imgClose;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowPaymentsWorkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowPaymentsWorkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.how_payments_work_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowPaymentsWorkDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id is the id of the view not found. For example, with btnGotIt present but
    // imgClose absent, the lookup of tvBody never runs and the message names imgClose.
    missingId: {
      id = R.id.btnGotIt;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the
      // lookups have all passed.
      return new HowPaymentsWorkDialogBinding((RelativeLayout) rootView, btnGotIt, imgClose, tvBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
