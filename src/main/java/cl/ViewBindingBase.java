package cl;

import android.view.View;

import t5.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    
    /**
     * Component and root are forwarded unchanged; subclasses supply their own views.
     */
    public ViewBindingBase(Object component, View root) {

        super(0, root, component);
    }
}
