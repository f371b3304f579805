/*
 * Abstract data-binding parent that exposes a toolbar and an Epoxy list as public final fields.
 * Subclasses pass both in after mapping their layouts.
 */
package cl;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public static final int emptyFlag = 0;

    public final Toolbar toolbar;

    public final EpoxyRecyclerView recyclerView;

    public ToolbarListBinding(Object component, View root,
            Toolbar toolbar,
            EpoxyRecyclerView recyclerView) {
        // The third argument is the number of observable local fields, which is zero here.
        super(component, root, 0);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
