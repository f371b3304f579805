/*
 * Holds two ConstraintLayouts: the root returned by getRoot and a separate inner content layout.
 * The caller passes both.
 */
package cl;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PairLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Kept apart from rootLayout, so code can style or fill the inner area without touching the
   * outer container.
   */
  public final ConstraintLayout contentLayout;

  public PairLayoutBinding(final ConstraintLayout rootLayout,
      final ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
