/*
 * Binds the lq_shimmer_question_row layout, whose root is a ShimmerFrameLayout and is exposed a
 * second time as shimmerViewContainer. inflate builds the tree and hands it to bind, which checks
 * for null and casts the root for both fields. No id lookups are made, so no missing child can be
 * reported.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardarel.listings.R;

public final class LqShimmerQuestionRowBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * shimmerViewContainer is the same object as the root returned by getRoot().
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private LqShimmerQuestionRowBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqShimmerQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqShimmerQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_shimmer_question_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqShimmerQuestionRowBinding bind(@NonNull View rootView) {
    // The only guard against a null root, which would otherwise cast without error and leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

    return new LqShimmerQuestionRowBinding((ShimmerFrameLayout) rootView, shimmerViewContainer);
  }
}
