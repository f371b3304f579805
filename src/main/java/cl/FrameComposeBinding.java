/*
 * Wraps a list row whose FrameLayout root hosts a ComposeView. bind looks the ComposeView up once
 * and stores both views.
 */
package cl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import com.gardarel.js.R;

public final class FrameComposeBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final ComposeView composeView;

  public FrameComposeBinding(final FrameLayout rootLayout,
      final ComposeView composeView) {
    this.rootLayout = rootLayout;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /** The row's root FrameLayout and its ComposeView (R.id.composeView). */
  public static FrameComposeBinding bind(final View view) {
    // findViewById also matches the root itself, and it returns null when nothing matches. That
    // result is stored without a check, and a non-FrameLayout root throws ClassCastException.
    return new FrameComposeBinding((FrameLayout) view, view.findViewById(R.id.composeView));
  }
}
