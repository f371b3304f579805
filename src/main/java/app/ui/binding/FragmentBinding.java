/*
 * Wraps one FragmentContainerView that is both the only field and the root view; nothing here
 * inflates it, so callers supply the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBinding implements ViewBinding {
    public final FragmentContainerView container;

    public FragmentBinding(FragmentContainerView container) {
        this.container = container;
    }

    @Override
    public View getRoot() {
        return container;
    }

}
