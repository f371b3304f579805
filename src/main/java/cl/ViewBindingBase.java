/*
 * Abstract data-binding parent with no views of its own and zero observable fields.
 */
package cl;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    
    public ViewBindingBase(Object component, View root) {

        super(component, root, 0);
    }
}
