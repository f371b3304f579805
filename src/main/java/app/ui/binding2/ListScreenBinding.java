package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.js.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

import t5.d_2;
import t5.h_2;

// Data binding for a screen with a list, a loading view and a retry view.
public final class ListScreenBinding extends BaseScreenBinding {

    // All three IDs are registered in one shared sparse array.
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        // Indices start at 1 because the constructor reads slot 0 of the collected views as the
        // root layout. The size passed to h_2.g must stay one above the highest index here.
        idToIndex.put(R.id.list, 1);       // RecyclerView
        idToIndex.put(R.id.loadingView, 2); // LoadingView
        idToIndex.put(R.id.retryView, 3);   // RetryView
    }

    /**
     * Every bit is set until the constructor narrows the flags to 1.
     */
    public long pendingFlags = -1L;

    public ListScreenBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root);

        // Collects the root and its child views by index.
        Object[] views = h_2.g(root, 4, idToIndex);
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) views[1];
        LoadingView loadingView = (LoadingView) views[2];
        RetryView retryView = (RetryView) views[3];

        // Root layout: no bindables.
        ((ConstraintLayout) views[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Writes to pendingFlags take the same lock as d() and e(), so a clear and a pending check
        // never interleave.
        synchronized (this) {
            pendingFlags = 1L;
        }
        j();
    }

    // Clears the pending flags.
    @Override
    public final void d() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    // Reports whether any bindings are still pending.
    @Override
    public final boolean e() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (pendingFlags != 0L) return true;
            return false;
        }
    }

    // No observed fields, so nothing changes.
    @Override
    public final boolean h(int fieldId, int isInvalidating, Object viewModel) {
        return false;
    }
}
