/*
 * Data-binding class for a layout with a progress bar, swipe-refresh container, Epoxy list,
 * loading view and retry view. The layout declares no variables. The constructor maps the views
 * once, tags the root and schedules a first rebind. dirtyFlags is the only shared state, guarded
 * by the binding's own monitor. Callers mark it dirty through invalidateAll, hasPendingBindings
 * reads it, and executeBindings clears it.
 */
package cl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.js.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class LoadingListBinding extends ViewBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the array needs six entries.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1, which is nonzero, until the constructor sets it to 0x2.
     */
    public long dirtyFlags = -1;

    static {

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.horizontalProgressBar, 1);
        viewIdMap.put(R.id.swipeRefreshLayout, 2);
        viewIdMap.put(R.id.epoxyList, 3);
        viewIdMap.put(R.id.loadingView, 4);
        viewIdMap.put(R.id.retryView, 5);
    }

    public LoadingListBinding(DataBindingComponent component, View root) {
        
        super(component, root);

        // Fills a six-slot array by walking the root's view tree and matching ids against
        // viewIdMap. The null argument means the layout has no includes.
        final Object[] bindings = mapBindings(component, root, 6, null, viewIdMap);

        EpoxyRecyclerView epoxyList = (EpoxyRecyclerView) bindings[3];
        ProgressBar horizontalProgressBar = (ProgressBar) bindings[1];
        LoadingView loadingView = (LoadingView) bindings[4];
        RetryView retryView = (RetryView) bindings[5];
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
      
        // Tags the root so data-binding lookups on that view can return this binding instance.
        setRootTag(root);
        
        synchronized (this) {
            // A nonzero value makes hasPendingBindings() report pending work until executeBindings()
            // resets it to zero.
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    protected final void executeBindings() {

        synchronized (this) {
            // Nothing needs to be bound, so executing only clears the dirty state.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Uses the same flag value as the constructor, so hasPendingBindings reports true again
        // until the next execute.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The layout declares no variables.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
