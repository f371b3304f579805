package cl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.js.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

import t5.ViewDataBinding;

public final class LoadingListBinding extends ViewBindingBase {

    /**
     * Maps view ids to slots in the array built in the constructor. Slot 0 is not mapped and holds
     * the root.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.horizontalProgressBar, 1);
        viewIdMap.put(R.id.swipeRefreshLayout, 2);
        viewIdMap.put(R.id.epoxyList, 3);
        viewIdMap.put(R.id.loadingView, 4);
        viewIdMap.put(R.id.retryView, 5);
    }

    public LoadingListBinding(t5.BindingComponent component, View root) {
        
        super(component, root);

        // Size 6 covers root slot 0 plus the five mapped slots. Adding a view needs both a new map
        // entry and a larger size.
        final Object[] bindings = ViewDataBinding.g(root, 6, viewIdMap);

        EpoxyRecyclerView epoxyList = (EpoxyRecyclerView) bindings[3];
        ProgressBar horizontalProgressBar = (ProgressBar) bindings[1];
        LoadingView loadingView = (LoadingView) bindings[4];
        RetryView retryView = (RetryView) bindings[5];
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
      
        root.setTag(R.id.dataBinding, this);
        
        synchronized (this) {
            // A nonzero value makes e() report pending work until d() resets it to zero.
            dirtyFlags = 0x2L;
        }
        j();
    }

    @Override
    public final void d() {

        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean e() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are tracked, so this always reports no change.
     */
    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {

        return false;
    }
}
