package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.js.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

// Data binding for a screen with a list, a loading view and a retry view.
public final class ListScreenBinding extends BaseScreenBinding {

    // All three IDs are registered in one shared sparse array.
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        // Indices start at 1 because the constructor reads slot 0 of the collected views as the
        // root layout. The size passed to mapBindings must stay one above the highest index here.
        idToIndex.put(R.id.list, 1);       // RecyclerView
        idToIndex.put(R.id.loadingView, 2); // LoadingView
        idToIndex.put(R.id.retryView, 3);   // RetryView
    }

    /**
     * Every bit is set until the constructor narrows the flags to 1.
     */
    public long pendingFlags = -1L;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);

        // Collects the root and its child views by index.
        Object[] views = mapBindings(bindingComponent, root, 4, null, idToIndex);
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) views[1];
        LoadingView loadingView = (LoadingView) views[2];
        RetryView retryView = (RetryView) views[3];

        // Root layout: no bindables.
        ((ConstraintLayout) views[0]).setTag(null);

        setRootTag(root);
        // Writes to pendingFlags take the same lock as executeBindings() and hasPendingBindings(), so a clear and a pending check
        // never interleave.
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    // Clears the pending flags.
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    // Reports whether any bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (pendingFlags != 0L) return true;
            return false;
        }
    }

    // No observed fields, so nothing changes.
    @Override
    protected final boolean onFieldChange(int fieldId, Object viewModel, int isInvalidating) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    // The layout declares no variables.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
