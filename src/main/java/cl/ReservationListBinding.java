package cl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.js.R;

import t5.ViewDataBinding;

public final class ReservationListBinding extends ToolbarListBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {

        // Slot numbers here must match the casts of bindings[1] and bindings[2] below. Slot 0 is
        // the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.reservationListToolbar, 1);
        viewIdMap.put(R.id.reservationsList, 2);
    }

    public ReservationListBinding(t5.BindingComponent component, View root) {

        // Java allows no statements before this(), so the lookup runs inline as an argument. Size
        // 3 covers root slot 0 plus the two mapped views.
        this(component, root, ViewDataBinding.g(root, 3, viewIdMap));
    }

    // Receives the views mapped once, before the super constructor runs
    private ReservationListBinding(t5.BindingComponent component, View root, Object[] bindings) {

        super(component, root,
                (Toolbar) bindings[1],
                (EpoxyRecyclerView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // A nonzero value makes e() report pending work until d() clears it.
            dirtyFlags = 0x1L;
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
     * Nothing observable is tracked, so this always returns false.
     */
    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {

        return false;
    }
}
