/*
 * Binds the hd_earnings_graph_card layout, rooted at a MaterialCardView, to ten typed views: a
 * Barrier, four Chips, a ChipGroup, a ComposeView, a ConstraintLayout, a divider View and a
 * MaterialTextView title. inflate creates the tree and hands the root to bind. bind finds each
 * view by id in a fixed order and builds the binding through the private constructor. A missing id
 * stops bind with a NullPointerException naming the first one absent, so every public field is
 * non-null in any binding returned.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.android.R;

/**
 * Exposes a MaterialCardView root through getRoot and ten public final view fields, all set once
 * in the constructor.
 */
public final class HdEarningsGraphCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Chip chipFilter1Yr;

  @NonNull
  public final Chip chipFilter3Months;

  @NonNull
  public final Chip chipFilterAll;

  @NonNull
  public final Chip chipFilterMonth;

  @NonNull
  public final ComposeView composeView;

  /**
   * container is a ConstraintLayout while the root is a MaterialCardView, so container is an inner
   * layout found by its own id and never the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * dividerTop is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final ChipGroup periodSelectionChipGroup;

  @NonNull
  public final MaterialTextView tvTitle;

  private HdEarningsGraphCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier4, @NonNull Chip chipFilter1Yr, @NonNull Chip chipFilter3Months,
      @NonNull Chip chipFilterAll, @NonNull Chip chipFilterMonth, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout container, @NonNull View dividerTop,
      @NonNull ChipGroup periodSelectionChipGroup, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.chipFilter1Yr = chipFilter1Yr;
    this.chipFilter3Months = chipFilter3Months;
    this.chipFilterAll = chipFilterAll;
    this.chipFilterMonth = chipFilterMonth;
    this.composeView = composeView;
    this.container = container;
    this.dividerTop = dividerTop;
    this.periodSelectionChipGroup = periodSelectionChipGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HdEarningsGraphCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdEarningsGraphCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card root for bind; parent, if given, only
    // supplies LayoutParams. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hd_earnings_graph_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdEarningsGraphCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. If chipFilter3Months were absent, the break would leave id
    // on chipFilter3Months, and chipFilterAll and every view after it would not be searched.
    missingId: {
      id = R.id.barrier4;
      // findChildViewById returns null when no view under the root carries the id, which is what
      // each null check catches.
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.chipFilter1Yr;
      Chip chipFilter1Yr = ViewBindings.findChildViewById(rootView, id);
      if (chipFilter1Yr == null) {
        break missingId;
      }

      id = R.id.chipFilter3Months;
      Chip chipFilter3Months = ViewBindings.findChildViewById(rootView, id);
      if (chipFilter3Months == null) {
        break missingId;
      }

      id = R.id.chipFilterAll;
      Chip chipFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterAll == null) {
        break missingId;
      }

      id = R.id.chipFilterMonth;
      Chip chipFilterMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterMonth == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.periodSelectionChipGroup;
      ChipGroup periodSelectionChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (periodSelectionChipGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a MaterialCardView fails at
      // this cast with ClassCastException.
      return new HdEarningsGraphCardBinding((MaterialCardView) rootView, barrier4, chipFilter1Yr,
          chipFilter3Months, chipFilterAll, chipFilterMonth, composeView, container, dividerTop,
          periodSelectionChipGroup, tvTitle);
    }
    // Converts the failing id to its name for the message, e.g.
    // "com.gardarel.android:id/chipFilterAll".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate see this same exception, because inflate returns bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
