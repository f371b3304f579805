/*
 * View binding shared by layouts that differ in parent type; getRoot returns the first view in
 * every case.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchBinding implements ViewBinding {

    public final int parentType;
    public final View first;
    public final View second;
    public final ViewGroup container;

    public SwitchBinding(View first, View second, ViewGroup container, int parentType) {
        this.parentType = parentType;
        this.first = first;
        this.second = second;
        this.container = container;
    }

    @Override
    public View getRoot() {
        // With parentType 0 the first view is cast to LinearLayout, which throws
        // ClassCastException for any other view type; any other value returns it uncast.
        switch(parentType) {
            case 0:
                return (View)((LinearLayout)this.first);
            default:
                return this.first;
        }
    }
}
