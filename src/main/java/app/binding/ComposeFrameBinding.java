/*
 * Binds a layout made of a FrameLayout root holding one ComposeView, exposing both as final fields
 * and returning the root through getRoot for the ViewBinding contract.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeFrameBinding implements androidx.viewbinding.ViewBinding
{
    public final FrameLayout rootView;
    public final ComposeView composeView;
    
    public ComposeFrameBinding(final FrameLayout rootView, final ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
