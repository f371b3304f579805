/*
 * Binds the lq_body_text_row layout, whose root ConstraintLayout holds one description text view,
 * tvDesc. Both inflate overloads lead to bind. bind finds tvDesc under the root and returns the
 * binding, or throws a NullPointerException naming the ID when tvDesc is absent.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class LqBodyTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvDesc;

  private LqBodyTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqBodyTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root takes no layout parameters from a parent until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqBodyTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_body_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqBodyTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDesc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only after tvDesc is found, so a missing child is reported before a root
      // of the wrong type can raise a ClassCastException.
      return new LqBodyTextRowBinding((ConstraintLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
