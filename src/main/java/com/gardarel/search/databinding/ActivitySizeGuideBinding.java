/*
 * Gives typed access to the activity_size_guide layout: a dots indicator, a half-width guideline,
 * a text view and a ViewPager2 under a ConstraintLayout root. inflate always inflates detached,
 * attaches to the parent only on request, and then calls bind. bind resolves the four children in
 * a fixed order. The first one it cannot find ends the lookup and is reported in a
 * NullPointerException.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gardarel.search.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivitySizeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  /**
   * Bound from the id guideline_50; the field name drops the underscore.
   */
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final TextView text;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySizeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull Guideline guideline50,
      @NonNull TextView text, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.guideline50 = guideline50;
    this.text = text;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root is always the layout's own root, because the parent is only used for layout params during
   * inflation.
   */
  @NonNull
  public static ActivitySizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_size_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySizeGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is dotsIndicator, guideline_50, text, viewPager. If text and viewPager are both
    // missing, only text is named, because the block is left at the first null.
    missingId: {
      id = R.id.dotsIndicator;
      // Searches beneath rootView for the id and returns it typed as the requested view class.
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.guideline_50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even after all
      // four children are found.
      return new ActivitySizeGuideBinding((ConstraintLayout) rootView, dotsIndicator, guideline50,
          text, viewPager);
    }
    // Reached only through a break, so id holds the id that failed. Its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
