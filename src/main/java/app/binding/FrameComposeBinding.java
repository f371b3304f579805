/*
 * Exposes a FrameLayout root and the single ComposeView inside it as final fields, with getRoot
 * handing back the root so the binding satisfies ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

public final class FrameComposeBinding implements androidx.viewbinding.ViewBinding
{
    public final FrameLayout rootView;
    public final ComposeView composeView;
    
    public FrameComposeBinding(final FrameLayout rootView, final ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
