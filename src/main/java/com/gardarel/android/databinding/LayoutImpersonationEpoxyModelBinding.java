/*
 * Binds the layout_impersonation_epoxy_model layout: a label, an EditText with id userId, an apply
 * button and a Guideline, under a ConstraintLayout root. Inflation goes through bind, which finds
 * the four children by id in declared order and either returns a holder with all of them or throws
 * naming the first id it could not find.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.android.R;

public final class LayoutImpersonationEpoxyModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final Guideline guidelineVert50;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText userId;

  private LayoutImpersonationEpoxyModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button apply, @NonNull Guideline guidelineVert50, @NonNull TextView label,
      @NonNull EditText userId) {
    this.rootView = rootView;
    this.apply = apply;
    this.guidelineVert50 = guidelineVert50;
    this.label = label;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImpersonationEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImpersonationEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is a separate step so the value
    // passed on is the layout's own root.
    View root = inflater.inflate(R.layout.layout_impersonation_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImpersonationEpoxyModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // The resource id is written guideline_vert_50 while the field is guidelineVert50, so
      // renaming it in the layout breaks this reference. The Guideline is required like any
      // visible child, so dropping it from the layout makes bind throw.
      id = R.id.guideline_vert_50;
      Guideline guidelineVert50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVert50 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.userId;
      EditText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new LayoutImpersonationEpoxyModelBinding((ConstraintLayout) rootView, apply,
          guidelineVert50, label, userId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
