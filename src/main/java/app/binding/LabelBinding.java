/*
 * Wraps a layout whose ConstraintLayout root holds a single TextView, giving both as final fields
 * and returning the root from getRoot for the ViewBinding contract.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelBinding implements androidx.viewbinding.ViewBinding
{
    public final ConstraintLayout rootView;
    public final TextView textView;
    
    public LabelBinding(final ConstraintLayout rootView, final TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
