/*
 * Holds a MaterialTextView title and the ConstraintLayout root around it, which getRoot returns.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * The root comes first, then the title view, matching the field order.
   */
  public TextViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
