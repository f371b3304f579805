/*
 * Binds the debug_environment_selection layout. inflate creates the tree and passes it to bind,
 * which finds three RadioButtons, a RadioGroup and two TextViews under a ConstraintLayout root and
 * stores them in final fields. A missing id stops bind with a NullPointerException naming that id,
 * so a returned binding always has all six views.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.android.R;

/**
 * Instances come only from bind through the private constructor; getRoot exposes the root with its
 * ConstraintLayout type.
 */
public final class DebugEnvironmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbDev;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbStage;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubtext;

  private DebugEnvironmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbDev, @NonNull RadioButton rbLive, @NonNull RadioButton rbStage,
      @NonNull RadioGroup rgGroup, @NonNull TextView tvHeader, @NonNull TextView tvSubtext) {
    this.rootView = rootView;
    this.rbDev = rbDev;
    this.rbLive = rbLive;
    this.rbStage = rbStage;
    this.rgGroup = rgGroup;
    this.tvHeader = tvHeader;
    this.tvSubtext = tvSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugEnvironmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugEnvironmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for LayoutParams only. Attachment happens below so that bind gets the
    // layout root, not the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.debug_environment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugEnvironmentSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the view currently being searched, so only the first missing view in field
    // order is reported, and the views after it are not looked up.
    missingId: {
      id = R.id.rbDev;
      RadioButton rbDev = ViewBindings.findChildViewById(rootView, id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.rbLive;
      RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rbStage;
      RadioButton rbStage = ViewBindings.findChildViewById(rootView, id);
      if (rbStage == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubtext;
      TextView tvSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtext == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root of a type other than ConstraintLayout
      // fails here with ClassCastException.
      return new DebugEnvironmentSelectionBinding((ConstraintLayout) rootView, rbDev, rbLive,
          rbStage, rgGroup, tvHeader, tvSubtext);
    }
    // The message names the view, e.g. "Missing required view with ID:
    // com.gardarel.android:id/rbStage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
