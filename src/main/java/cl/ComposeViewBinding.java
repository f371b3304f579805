/*
 * Wraps a layout whose ConstraintLayout root contains a ComposeView. The static bind method builds
 * the binding from an already inflated view and fails fast if the ComposeView is absent.
 */
package cl;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardarel.js.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ComposeViewBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ComposeView composeView;

  public ComposeViewBinding(final ConstraintLayout rootLayout,
      final ComposeView composeView) {
    this.rootLayout = rootLayout;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Searches the children of view for R.id.composeView and throws a NullPointerException that
   * names the missing resource. It checks the child before casting, so a missing child is reported
   * before a wrong root type. A root that is not a ConstraintLayout then throws
   * ClassCastException.
   */
  public static ComposeViewBinding bind(final View view) {
    final ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.composeView);
    if (composeView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.composeView)));
    }
    return new ComposeViewBinding((ConstraintLayout) view, composeView);
  }
}
