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

/**
 * Binds R.layout.lq_desc_char_counter, a ConstraintLayout root holding the required tvCounter text
 * view.
 */
public final class LqDescCharCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCounter;

  private LqDescCharCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqDescCharCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqDescCharCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding the root is left to the addView
    // below.
    View root = inflater.inflate(R.layout.lq_desc_char_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqDescCharCounterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new LqDescCharCounterBinding((ConstraintLayout) rootView, tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
