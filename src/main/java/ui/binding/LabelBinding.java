/*
 * Holds a single label TextView and its ConstraintLayout root, which getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root comes first, then the label, which is the reverse of the field order.
   */
  public LabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelView) {
    this.labelView = labelView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
