package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for screen bindings that observe no fields; subclasses look up their own views.
 */
public abstract class BaseScreenBinding extends ViewDataBinding {
    public BaseScreenBinding(Object component, View root) {
        super(component, root, 0);
    }
}
